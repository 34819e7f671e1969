// Stand-in for JavaView's jv.geom.PgElementSet, written from this project's calls.
package jv.geom;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/** Vertices joined into polygonal elements (faces), each listing its vertex indices. */
public class PgElementSet extends PgPointSet {
	protected PiVector[] m_element = new PiVector[0];
	/** After makeNeighbour: entry j of element i is the element across its edge j to j+1, or -1. */
	protected PiVector[] m_neighbour;
	public boolean m_showElements = true;
	public boolean m_showEdges = true;
	public boolean m_showElementColors;
	public Color m_globalElementColor = Color.LIGHT_GRAY;

	public PgElementSet(int dim) {
		super(dim);
		m_showVertices = false;
	}

	public int getNumElements() {
		return m_element.length;
	}

	public void setNumElements(int n) {
		int old = m_element.length;
		m_element = Arrays.copyOf(m_element, n);
		for (int i = old; i < n; i++)
			m_element[i] = new PiVector(0);
	}

	public PiVector getElement(int i) {
		return m_element[i];
	}

	public void setElement(int i, PiVector element) {
		m_element[i] = new PiVector(element.getSize());
		for (int j = 0; j < element.getSize(); j++)
			m_element[i].setEntry(j, element.getEntry(j));
	}

	public void setElement(int i, int... vertexIndices) {
		m_element[i] = new PiVector(vertexIndices.length);
		for (int j = 0; j < vertexIndices.length; j++)
			m_element[i].setEntry(j, vertexIndices[j]);
	}

	public PiVector[] getNeighbours() {
		return m_neighbour;
	}

	public void showElements(boolean flag) {
		m_showElements = flag;
	}

	public void showEdges(boolean flag) {
		m_showEdges = flag;
	}

	public void showElementColors(boolean flag) {
		m_showElementColors = flag;
	}

	public void setGlobalElementColor(Color color) {
		m_globalElementColor = color;
	}

	/** For each edge of each element, finds the element that holds the same edge the other way. */
	public void makeNeighbour() {
		Map<Long, Integer> owner = new HashMap<>();
		int n = getNumVertices();
		for (int i = 0; i < m_element.length; i++)
			for (int j = 0; j < m_element[i].getSize(); j++)
				owner.put(edgeKey(m_element[i], j, n, false), i);
		m_neighbour = new PiVector[m_element.length];
		for (int i = 0; i < m_element.length; i++) {
			m_neighbour[i] = new PiVector(m_element[i].getSize());
			for (int j = 0; j < m_element[i].getSize(); j++)
				m_neighbour[i].setEntry(j, owner.getOrDefault(edgeKey(m_element[i], j, n, true), -1));
		}
	}

	private static long edgeKey(PiVector e, int j, int n, boolean reversed) {
		long a = e.getEntry(j), b = e.getEntry((j + 1) % e.getSize());
		return reversed ? b * n + a : a * n + b;
	}

	/** Copies vertices with their names, elements, neighbours and display attributes of g. */
	public void copy(PgElementSet g) {
		setNumVertices(g.getNumVertices());
		for (int i = 0; i < g.getNumVertices(); i++) {
			setVertex(i, g.getVertex(i));
			getVertex(i).setName(g.getVertex(i).getName());
		}
		m_vertexColor = g.m_vertexColor.clone();
		m_labelColor = g.m_labelColor.clone();
		m_labelSize = g.m_labelSize.clone();
		setNumElements(g.getNumElements());
		for (int i = 0; i < g.getNumElements(); i++)
			setElement(i, g.getElement(i));
		m_neighbour = g.m_neighbour == null ? null : g.m_neighbour.clone();
		m_transparency = g.m_transparency;
		m_showTransparency = g.m_showTransparency;
		m_showVertices = g.m_showVertices;
		m_showVertexLabels = g.m_showVertexLabels;
		m_showVertexOutline = g.m_showVertexOutline;
		m_showVertexColors = g.m_showVertexColors;
		m_showVertexSizes = g.m_showVertexSizes;
		m_globalVertexColor = g.m_globalVertexColor;
		m_globalVertexSize = g.m_globalVertexSize;
		m_showElements = g.m_showElements;
		m_showEdges = g.m_showEdges;
		m_showElementColors = g.m_showElementColors;
		m_globalElementColor = g.m_globalElementColor;
	}

	/** Sets the vertices and elements to the given ones; display attributes stay. */
	public void setGeometry(PdVector[] vertices, PiVector[] elements) {
		setNumVertices(vertices.length);
		for (int i = 0; i < vertices.length; i++) {
			setVertex(i, vertices[i]);
			getVertex(i).setName(vertices[i].getName());
		}
		setNumElements(elements.length);
		for (int i = 0; i < elements.length; i++)
			setElement(i, elements[i]);
		m_neighbour = null;
	}
}
