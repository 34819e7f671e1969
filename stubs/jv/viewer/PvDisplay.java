// Stand-in for JavaView's jv.viewer.PvDisplay, written from this project's calls: a plain stand-in
// for the renderer, not a rebuilt one.
package jv.viewer;

import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jv.geom.PgElementSet;
import jv.geom.PgPointSet;
import jv.geom.PgPolygon;
import jv.project.PgGeometryIf;
import jv.project.PvDisplayIf;
import jv.project.PvPickEvent;
import jv.project.PvPickListenerIf;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/**
 * Shows its geometries in a fixed, slightly tilted orthographic view, z up, that fits the vertex
 * farthest from the origin and at least radius 5. A mouse press or drag with Shift held sends the
 * vertex of the selected geometry nearest to the pointer to the pick listeners.
 */
public class PvDisplay extends Canvas implements PvDisplayIf {
	protected static final double AZIMUTH = Math.toRadians(25), ELEVATION = Math.toRadians(20);
	/** Unit vectors of the view: to the right, up, and towards the viewer. */
	protected static final PdVector RIGHT = new PdVector(Math.cos(AZIMUTH), Math.sin(AZIMUTH), 0);
	protected static final PdVector FRONT = new PdVector(Math.sin(AZIMUTH) * Math.cos(ELEVATION),
			-Math.cos(AZIMUTH) * Math.cos(ELEVATION), Math.sin(ELEVATION));
	protected static final PdVector UP = PdVector.crossNew(FRONT, RIGHT);
	protected List<PgGeometryIf> m_geometries = new ArrayList<>();
	protected PgGeometryIf m_selected;
	protected List<PvPickListenerIf> m_pickListeners = new ArrayList<>();
	/** The radius that the view fits, worked out at each paint. */
	protected double m_radius = 5;

	public PvDisplay() {
		setPreferredSize(new Dimension(500, 500));
		setBackground(Color.WHITE);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (e.isShiftDown())
					pick(e.getPoint(), true);
			}

			public void mouseDragged(MouseEvent e) {
				if (e.isShiftDown())
					pick(e.getPoint(), false);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addGeometry(PgGeometryIf geom) {
		if (!m_geometries.contains(geom))
			m_geometries.add(geom);
		geom.setParent(this);
		repaint();
	}

	/** Removing the selected geometry clears the selection. */
	public void removeGeometry(PgGeometryIf geom) {
		m_geometries.remove(geom);
		if (m_selected == geom)
			m_selected = null;
		repaint();
	}

	public void selectGeometry(PgGeometryIf geom) {
		m_selected = geom;
	}

	public void addPickListener(PvPickListenerIf listener) {
		m_pickListeners.add(listener);
	}

	public List<PgGeometryIf> getGeometries() {
		return m_geometries;
	}

	public boolean update(Object event) {
		repaint();
		return true;
	}

	/** Where the point p shows on the canvas. */
	public Point toScreen(PdVector p) {
		double scale = Math.min(getWidth(), getHeight()) / (2.32 * m_radius);
		return new Point((int) Math.round(getWidth() / 2.0 + scale * PdVector.dot(p, RIGHT)),
				(int) Math.round(getHeight() / 2.0 - scale * PdVector.dot(p, UP)));
	}

	/** Sends the selected geometry's vertex nearest to the point, the front one of close ties. */
	protected void pick(Point point, boolean initial) {
		if (!(m_selected instanceof PgPointSet) || !m_geometries.contains(m_selected))
			return;
		PgPointSet geom = (PgPointSet) m_selected;
		PdVector best = null;
		double bestScore = Double.MAX_VALUE;
		for (int i = 0; i < geom.getNumVertices(); i++) {
			PdVector v = geom.getVertex(i);
			double score = toScreen(v).distanceSq(point) - 20 * PdVector.dot(v, FRONT);
			if (score < bestScore) {
				bestScore = score;
				best = v;
			}
		}
		if (best == null)
			return;
		PvPickEvent event = new PvPickEvent(new PdVector(best.getEntry(0), best.getEntry(1), best.getEntry(2)));
		for (PvPickListenerIf listener : new ArrayList<>(m_pickListeners)) {
			if (initial)
				listener.pickInitial(event);
			else
				listener.dragInitial(event);
		}
	}

	public void update(Graphics g) {
		paint(g);
	}

	/** Draws into an image first, so that a repaint does not flicker. */
	public void paint(Graphics g) {
		if (getWidth() <= 0 || getHeight() <= 0)
			return;
		Image image = createImage(getWidth(), getHeight());
		Graphics2D g2 = (Graphics2D) image.getGraphics();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(getBackground());
		g2.fillRect(0, 0, getWidth(), getHeight());
		m_radius = 5;
		for (PgGeometryIf geom : new ArrayList<>(m_geometries))
			if (geom instanceof PgPointSet)
				for (int i = 0; i < ((PgPointSet) geom).getNumVertices(); i++) {
					PdVector v = ((PgPointSet) geom).getVertex(i);
					m_radius = Math.max(m_radius, Math.sqrt(PdVector.dot(v, v)));
				}
		paintFaces(g2);
		for (PgGeometryIf geom : new ArrayList<>(m_geometries)) {
			if (geom instanceof PgPolygon)
				paintPolygon(g2, (PgPolygon) geom);
			if (geom instanceof PgPointSet)
				paintVertices(g2, (PgPointSet) geom);
		}
		g2.dispose();
		g.drawImage(image, 0, 0, null);
	}

	/** All faces of all element sets, far ones first, filled in their colour and outlined. */
	protected void paintFaces(Graphics2D g) {
		List<Object[]> faces = new ArrayList<>();
		for (PgGeometryIf geom : new ArrayList<>(m_geometries)) {
			if (!(geom instanceof PgElementSet))
				continue;
			PgElementSet set = (PgElementSet) geom;
			float alpha = set.m_showTransparency ? (float) (1 - set.m_transparency) : 1f;
			for (int i = 0; i < set.getNumElements(); i++) {
				PiVector e = set.getElement(i);
				Polygon polygon = new Polygon();
				double depth = 0;
				PdVector normal = new PdVector();
				for (int j = 0; j < e.getSize(); j++) {
					PdVector a = set.getVertex(e.getEntry(j)), b = set.getVertex(e.getEntry((j + 1) % e.getSize()));
					Point p = toScreen(a);
					polygon.addPoint(p.x, p.y);
					depth += PdVector.dot(a, FRONT) / e.getSize();
					normal.add(PdVector.crossNew(a, b));
				}
				normal.normalize();
				float light = (float) (0.55 + 0.45 * Math.abs(PdVector.dot(normal, FRONT)));
				faces.add(new Object[] {depth, polygon, set, alpha, light});
			}
		}
		faces.sort(Comparator.comparingDouble(f -> (Double) f[0]));
		for (Object[] face : faces) {
			PgElementSet set = (PgElementSet) face[2];
			float alpha = (Float) face[3], light = (Float) face[4];
			if (set.m_showElements && alpha > 0) {
				float[] rgb = set.m_globalElementColor.getRGBColorComponents(null);
				g.setColor(new Color(rgb[0] * light, rgb[1] * light, rgb[2] * light, alpha));
				g.fillPolygon((Polygon) face[1]);
			}
			if (set.m_showEdges) {
				g.setColor(Color.DARK_GRAY);
				g.drawPolygon((Polygon) face[1]);
			}
		}
	}

	/** A line through the vertices, with an arrow head at the last one when asked. */
	protected void paintPolygon(Graphics2D g, PgPolygon polygon) {
		g.setColor(polygon.m_globalEdgeColor);
		g.setStroke(new BasicStroke(2));
		int n = polygon.getNumVertices();
		for (int i = 0; i + 1 < n; i++) {
			Point a = toScreen(polygon.getVertex(i)), b = toScreen(polygon.getVertex(i + 1));
			g.drawLine(a.x, a.y, b.x, b.y);
			if (i + 2 == n && polygon.m_showPolygonEndArrow && !a.equals(b)) {
				double angle = Math.atan2(b.y - a.y, b.x - a.x);
				for (double side : new double[] {-0.4, 0.4})
					g.drawLine(b.x, b.y, (int) (b.x - 14 * Math.cos(angle + side)), (int) (b.y - 14 * Math.sin(angle + side)));
			}
		}
		g.setStroke(new BasicStroke(1));
	}

	/** Vertices as dots in their colours and sizes, and their names as labels when shown. */
	protected void paintVertices(Graphics2D g, PgPointSet set) {
		for (int i = 0; i < set.getNumVertices(); i++) {
			Point p = toScreen(set.getVertex(i));
			if (set.m_showVertices) {
				Color color = set.m_showVertexColors && set.m_vertexColor[i] != null ? set.m_vertexColor[i] : set.m_globalVertexColor;
				int r = set.m_showVertexSizes ? (int) Math.round(set.m_globalVertexSize + 1) : 3;
				g.setColor(color);
				g.fillOval(p.x - r, p.y - r, 2 * r, 2 * r);
				if (set.m_showVertexOutline) {
					g.setColor(Color.BLACK);
					g.drawOval(p.x - r, p.y - r, 2 * r, 2 * r);
				}
			}
			String name = set.getVertex(i).getName();
			if (set.m_showVertexLabels && name != null) {
				g.setColor(set.m_labelColor[i]);
				g.setFont(new Font("Dialog", Font.BOLD, set.m_labelSize[i]));
				g.drawString(name, p.x + 5, p.y - 5);
			}
		}
	}
}
