/*
 * Marker subtype of BaseCommand that declares no members of its own.
 */
package unnamed;

public interface CameraCommand extends BaseCommand {
}
