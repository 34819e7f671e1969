// Stand-in for JavaView's jv.vecmath.PdVector, written from this project's calls.
package jv.vecmath;

/** A vector of doubles, 3D unless made otherwise, with an optional name (a vertex's label). */
public class PdVector {
	protected double[] m_data;
	protected String m_name;

	public PdVector(double x, double y, double z) {
		m_data = new double[] {x, y, z};
	}

	/** A 3D zero vector. */
	public PdVector() {
		m_data = new double[3];
	}

	public double getEntry(int i) {
		return m_data[i];
	}

	public void setEntry(int i, double value) {
		m_data[i] = value;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	/** this = a + b. */
	public void add(PdVector a, PdVector b) {
		for (int i = 0; i < m_data.length; i++)
			m_data[i] = a.m_data[i] + b.m_data[i];
	}

	/** this += a. */
	public void add(PdVector a) {
		add(this, a);
	}

	public void multScalar(double s) {
		for (int i = 0; i < m_data.length; i++)
			m_data[i] *= s;
	}

	/** Makes this of unit length; a zero vector stays zero. */
	public void normalize() {
		double length = Math.sqrt(dot(this, this));
		if (length > 0)
			multScalar(1 / length);
	}

	/** this = a x b. */
	public void cross(PdVector a, PdVector b) {
		double[] u = a.m_data, v = b.m_data;
		double x = u[1] * v[2] - u[2] * v[1], y = u[2] * v[0] - u[0] * v[2], z = u[0] * v[1] - u[1] * v[0];
		m_data[0] = x;
		m_data[1] = y;
		m_data[2] = z;
	}

	public static PdVector crossNew(PdVector a, PdVector b) {
		PdVector c = new PdVector();
		c.cross(a, b);
		return c;
	}

	/** The angle between a and b in degrees. */
	public static double angle(PdVector a, PdVector b) {
		double cos = dot(a, b) / Math.sqrt(dot(a, a) * dot(b, b));
		return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos))));
	}

	public static double dot(PdVector a, PdVector b) {
		double s = 0;
		for (int i = 0; i < a.m_data.length; i++)
			s += a.m_data[i] * b.m_data[i];
		return s;
	}
}
