import jv.vecmath.PdVector;

/**
 * Quaternion w + xi + yj + zk, used by PjPlatonic.updateCutPlane to rotate the cutting plane:
 * with a unit quaternion qRot, qRot * p * qRot^-1 rotates the vector part of p.
 */
public class Quaternion {
	protected double w;
	protected double x;
	protected double y;
	protected double z;

	public Quaternion(double w, double x, double y, double z){
		setComponent(w, x, y, z);
	}

	public Quaternion(){
	}

	public void setComponent(double w, double x, double y, double z){
		this.w = w;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setComponent(Quaternion q){
		setComponent(q.w, q.x, q.y, q.z);
	}

	/**
	 * this = this * q, the Hamilton product.
	 */
	public void multiply(Quaternion q){
		setComponent(w*q.w - x*q.x - y*q.y - z*q.z,
				w*q.x + x*q.w + y*q.z - z*q.y,
				w*q.y - x*q.z + y*q.w + z*q.x,
				w*q.z + x*q.y - y*q.x + z*q.w);
	}

	public PdVector getVectorPart(){
		return new PdVector(x, y, z);
	}
}
