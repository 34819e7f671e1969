// Stand-in for JavaView's jvx.surface.PgDomainDescr, written from this project's calls.
package jvx.surface;

/** A rectangle of parameters (u, v) and the number of grid points in each direction. */
public class PgDomainDescr {
	protected int m_dim;
	protected String m_name;
	protected double[] m_maxSize = new double[4];
	protected double[] m_size = new double[4];
	protected int m_discrU, m_discrV;

	public PgDomainDescr(int dim) {
		m_dim = dim;
	}

	public void setName(String name) {
		m_name = name;
	}

	public void setMaxSize(double uMin, double vMin, double uMax, double vMax) {
		m_maxSize = new double[] {uMin, vMin, uMax, vMax};
	}

	public void setSize(double uMin, double vMin, double uMax, double vMax) {
		m_size = new double[] {uMin, vMin, uMax, vMax};
	}

	public void setDiscr(int nu, int nv) {
		m_discrU = nu;
		m_discrV = nv;
	}

	/** Keeps the size within the maximal size. */
	public void init() {
		for (int i = 0; i < 2; i++) {
			m_size[i] = Math.max(m_size[i], m_maxSize[i]);
			m_size[i + 2] = Math.min(m_size[i + 2], m_maxSize[i + 2]);
		}
	}
}
