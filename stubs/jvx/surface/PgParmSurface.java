// Stand-in for JavaView's jvx.surface.PgParmSurface, written from this project's calls.
package jvx.surface;

import jv.function.PuFunction;
import jv.geom.PgElementSet;

/** A surface given by a function of (u, v) over a domain, computed as a grid of quads. */
public class PgParmSurface extends PgElementSet {
	protected PgDomainDescr m_domain;
	protected PuFunction m_function;

	public PgParmSurface(int dim) {
		super(dim);
	}

	public void setDomainDescr(PgDomainDescr domain) {
		m_domain = domain;
	}

	public void setFunctionExpr(PuFunction function) {
		m_function = function;
	}

	/** An nu x nv grid over the domain: vertex = the function at (u, v), quads between neighbours. */
	public void compute() {
		int nu = m_domain.m_discrU, nv = m_domain.m_discrV;
		double[] s = m_domain.m_size;
		setNumVertices(nu * nv);
		for (int i = 0; i < nu; i++)
			for (int j = 0; j < nv; j++) {
				double u = s[0] + (s[2] - s[0]) * i / (nu - 1), v = s[1] + (s[3] - s[1]) * j / (nv - 1);
				setVertex(i * nv + j, m_function.eval(0, u, v), m_function.eval(1, u, v), m_function.eval(2, u, v));
			}
		setNumElements((nu - 1) * (nv - 1));
		for (int i = 0; i < nu - 1; i++)
			for (int j = 0; j < nv - 1; j++)
				setElement(i * (nv - 1) + j, i * nv + j, (i + 1) * nv + j, (i + 1) * nv + j + 1, i * nv + j + 1);
	}
}
