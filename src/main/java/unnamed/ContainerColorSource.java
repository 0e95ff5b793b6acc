/*
 * Supplies a container colour by reading a long from the wrapped colour scheme on each call.
 */
package unnamed;

public final class ContainerColorSource implements ContainerColorProvider {
    public final androidx.compose.material3.c colorScheme;

    public ContainerColorSource(androidx.compose.material3.c colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override // unnamed.ContainerColorProvider
    public final long getContainerColor() {
        return this.colorScheme.c;
    }
}
