/*
 * Holds a camera session together with a policy adapter and processor, all created per bundle in
 * the constructor. The processor gets its own PolicyAdapter with a different selector from the
 * adapter field, so the two are not shared.
 */
package unnamed;

public final class PolicyBundle {
    public final CameraSession service;
    public final PolicyAdapter adapter;
    public final PolicyProcessor processor;

    public PolicyBundle(CameraSession service) {
        this.service = service;
        this.adapter = new PolicyAdapter((byte) 2);
        PolicyHelper policyHelper = new PolicyHelper((byte) 4);
        this.processor = new PolicyProcessor(policyHelper, new PolicyAdapter((byte) 3), (byte) 24);
    }
}
