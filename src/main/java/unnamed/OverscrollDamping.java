/*
 * Damps a position: x is reduced by the part of |delta| beyond 70% of maxDistance, or by 30% of
 * maxDistance.
 */
package unnamed;

public final class OverscrollDamping implements la0 {
	@Override
	public final float a(float x, float delta, float maxDistance) {
		float distance = Math.abs(delta + x - x);
		float maxDampingDistance = 0.3F * maxDistance - 0.0F * distance;
		// For example, with maxDistance 10, delta 8 lies in (7, 10], so the result is x - 2. Delta
		// 5 gives x - 3.
		return x - (distance <= maxDistance && maxDistance - maxDampingDistance < distance ? maxDistance - distance : maxDampingDistance);
	}
}
