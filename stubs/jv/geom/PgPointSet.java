// Stand-in for JavaView's jv.geom.PgPointSet, written from this project's calls.
package jv.geom;

import java.awt.Color;
import java.util.Arrays;

import jv.object.PsObject;
import jv.project.PgGeometryIf;
import jv.vecmath.PdVector;

/**
 * A set of vertices with the attributes a display reads (public for the display stand-in).
 * setVertex copies coordinates into the set's own vectors, so no two sets share one.
 */
public class PgPointSet extends PsObject implements PgGeometryIf {
	protected int m_dim;
	protected PdVector[] m_vertex = new PdVector[0];
	public Color[] m_vertexColor = new Color[0];
	public Color[] m_labelColor = new Color[0];
	public int[] m_labelSize = new int[0];
	public double m_transparency;
	public boolean m_showTransparency;
	public boolean m_showVertices = true;
	public boolean m_showVertexLabels;
	public boolean m_showVertexOutline;
	public boolean m_showVertexColors;
	public boolean m_showVertexSizes;
	public Color m_globalVertexColor = Color.BLACK;
	public double m_globalVertexSize = 2.0;

	public PgPointSet(int dim) {
		m_dim = dim;
	}

	public int getNumVertices() {
		return m_vertex.length;
	}

	/** Keeps the first vertices and their attributes; new ones start at the origin. */
	public void setNumVertices(int n) {
		int old = m_vertex.length;
		m_vertex = Arrays.copyOf(m_vertex, n);
		m_vertexColor = Arrays.copyOf(m_vertexColor, n);
		m_labelColor = Arrays.copyOf(m_labelColor, n);
		m_labelSize = Arrays.copyOf(m_labelSize, n);
		for (int i = old; i < n; i++) {
			m_vertex[i] = new PdVector();
			m_labelColor[i] = Color.BLACK;
			m_labelSize[i] = 12;
		}
	}

	/** Copies the coordinates of v into vertex i; the vertex keeps its name. */
	public void setVertex(int i, PdVector v) {
		setVertex(i, v.getEntry(0), v.getEntry(1), v.getEntry(2));
	}

	public void setVertex(int i, double x, double y, double z) {
		m_vertex[i].setEntry(0, x);
		m_vertex[i].setEntry(1, y);
		m_vertex[i].setEntry(2, z);
	}

	/** The stored vector: its name is the label shown. */
	public PdVector getVertex(int i) {
		return m_vertex[i];
	}

	public void setTransparency(double transparency) {
		m_transparency = transparency;
	}

	public void showTransparency(boolean flag) {
		m_showTransparency = flag;
	}

	public void showVertices(boolean flag) {
		m_showVertices = flag;
	}

	public void showVertexLabels(boolean flag) {
		m_showVertexLabels = flag;
	}

	public void showVertexOutline(boolean flag) {
		m_showVertexOutline = flag;
	}

	public void showVertexColors(boolean flag) {
		m_showVertexColors = flag;
	}

	public void showVertexSizes(boolean flag) {
		m_showVertexSizes = flag;
	}

	public void setVertexColor(int i, Color color) {
		m_vertexColor[i] = color;
	}

	public void setGlobalVertexColor(Color color) {
		m_globalVertexColor = color;
	}

	public void setGlobalVertexSize(double size) {
		m_globalVertexSize = size;
	}

	public void setLabelColor(int i, Color color) {
		m_labelColor[i] = color;
	}

	public void setLabelSize(int i, int size) {
		m_labelSize[i] = size;
	}
}
