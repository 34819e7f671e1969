/*
 * Covers startup and the Visualize tab: every solid in both idioms, the display flags, the extra
 * geometries added and removed by their checkboxes, picking without Shift, and the golden
 * rectangles. Each window is opened and closed inside try-with-resources, so several solids can be
 * tested one after another in one test. assertOnSphere and distance are shared helpers, also used
 * by CutTest and UnfoldTest.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import jv.geom.PgElementSet;
import jv.geom.PgPointSet;
import jv.vecmath.PdVector;

/** Start and the Visualize tab. */
class VisualizeTest {
	/**
	 * Indexed [idiom][solid], in the same solid order as VERTICES, FACES and the loops below.
	 */
	static final String[][] NAMES = {
		{"O Tetraedro Regular", "O Cubo", "O Octaedro Regular", "O Dodecaedro Regular", "O Icosaedro Regular"},
		{"The Regular Tetrahedron", "The Cube", "The Regular Octahedron", "The Regular Dodecahedron", "The Regular Icosahedron"}};
	static final int[] VERTICES = {4, 8, 6, 20, 12};
	static final int[] FACES = {4, 6, 8, 12, 20};
	/**
	 * The tab button labels of each idiom, in the order they appear.
	 */
	static final String[][] TABS = {{"Visualizar", "Cortar", "Planificar", "Modelar"}, {"Visualize", "Cut", "Unfold", "Model"}};

	@Test
	void eachSolidOpensInEitherIdiomWithItsNameAndLabels() {
		for (int idiom = 0; idiom < 2; idiom++)
			for (int s = 0; s < 5; s++)
				try (PlatonicWindow w = new PlatonicWindow(idiom, NAMES[idiom][s])) {
					PgElementSet solid = w.project.platonic;
					// At startup the display holds the solid and nothing else.
					assertEquals(List.of(solid), w.display.getGeometries(), NAMES[idiom][s]);
					assertEquals(VERTICES[s], solid.getNumVertices());
					assertEquals(FACES[s], solid.getNumElements());
					Set<String> labels = new HashSet<>();
					assertOnSphere(solid, 5);
					for (int i = 0; i < VERTICES[s]; i++)
						labels.add(solid.getVertex(i).getName());
					// Every vertex label must be distinct: a duplicate name would shrink the set.
					assertEquals(VERTICES[s], labels.size());
					assertTrue(solid.m_showVertexLabels);
					assertEquals(Color.RED, solid.m_globalElementColor);
					assertEquals(0.5, solid.m_transparency);
					// The first Label in the panel shows the solid's name, and the buttons are
					// exactly the four tabs in order.
					assertEquals(NAMES[idiom][s], PlatonicWindow.all(w.ip, Label.class).get(0).getText());
					assertEquals(List.of(TABS[idiom]), PlatonicWindow.all(w.ip, Button.class).stream().map(Button::getLabel).collect(Collectors.toList()));
					assertEquals(w.ip.vis_vertices_trans[idiom], w.ip.viewVerticesCB.getLabel());
					assertEquals(w.ip.mod_enable_trans[idiom], w.ip.enableModelCB.getLabel());
				}
	}

	@Test
	void showVerticesEdgesAndFacesTurnThemOffAndOn() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			PgElementSet solid = w.project.platonic;
			// The three parts start shown, so the first round of clicks hides them and the second
			// shows them again.
			for (boolean shown : new boolean[] {false, true}) {
				w.click(w.ip.viewVerticesCB);
				w.click(w.ip.viewEdgesCB);
				w.click(w.ip.viewElementsCB);
				assertEquals(shown, solid.m_showVertices);
				assertEquals(shown, solid.m_showEdges);
				assertEquals(shown, solid.m_showElements);
			}
		}
	}

	@Test
	void facesTurnedOffInAWorkshopStayOffWhenItRecomputesAndCancels() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			w.click(w.ip.enableModelCB);
			w.click(w.ip.viewElementsCB);
			// The faces flag reaches the saved solid the workshop rebuilds from, so a slide that
			// recomputes and a cancel that restores both keep the faces hidden.
			assertFalse(w.project.m_pwModel.getSavedGeometry().m_showElements);
			w.slide(w.project.m_parameter, w.ip.m_mPanel, 0.4);
			assertFalse(w.project.platonic.m_showElements);
			w.click(w.ip.enableModelCB);
			assertFalse(w.project.platonic.m_showElements);
		}
	}

	@Test
	void circumsphereInsphereAndDualAreAddedAndRemoved() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			PjPlatonic p = w.project;
			w.click(w.ip.viewCircumsphereCB);
			assertTrue(w.shows(p.circumsphere));
			// The circumsphere has transparency 0.9 and radius 5.
			assertEquals(0.9, p.circumsphere.m_transparency);
			assertOnSphere(p.circumsphere, 5);
			w.click(w.ip.viewInsphereCB);
			assertTrue(w.shows(p.insphere) && w.shows(p.dualvertices));
			// The insphere radius of the cube equals H, half its edge. The insphere also brings
			// the 6 face centres, which are the vertices of the dual.
			assertOnSphere(p.insphere, PlatonicWindow.H);
			assertEquals(6, p.dualvertices.getNumVertices());
			w.click(w.ip.viewDualCB);
			assertTrue(w.shows(p.dual));
			// The cube's dual has 8 faces.
			assertEquals(8, p.dual.getNumElements());
			w.click(w.ip.viewCircumsphereCB);
			w.click(w.ip.viewInsphereCB);
			w.click(w.ip.viewDualCB);
			// Once all three boxes are cleared, only the solid remains.
			assertEquals(List.of(p.platonic), w.display.getGeometries());
		}
	}

	@Test
	void aPressWithoutShiftPicksNothingBeforeOrAfterCutWasUsed() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			w.click(w.ip.viewCircumsphereCB);
			// Without Shift the press must not cut, both before the cut was ever enabled and after
			// it was enabled and disabled; the 6 faces show no cut happened.
			w.mouse(MouseEvent.MOUSE_PRESSED, new PdVector(5, 0, 0), false);
			w.click(w.ip.enableCutPlaneCB);
			w.click(w.ip.enableCutPlaneCB);
			w.mouse(MouseEvent.MOUSE_PRESSED, new PdVector(5, 0, 0), false);
			assertEquals(6, w.project.platonic.getNumElements());
		}
	}

	@Test
	void eachSolidShowsItsInscribedSolidsAndGoldenRectangles() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			toggle(w, w.ip.viewTetrahedronICCB, w.project.tetrahedron_ic);
		}
		try (PlatonicWindow w = new PlatonicWindow(0, "O Octaedro Regular")) {
			toggle(w, w.ip.viewIcosahedronIOCB, w.project.icosahedron_io);
		}
		try (PlatonicWindow w = new PlatonicWindow(1, "The Regular Dodecahedron")) {
			toggle(w, w.ip.viewtetrahedronidCB, w.project.tetrahedron_id);
			toggle(w, w.ip.viewcubeidCB, w.project.cube_id);
			toggleGoldenRectangles(w);
		}
		try (PlatonicWindow w = new PlatonicWindow(0, "O Icosaedro Regular")) {
			toggleGoldenRectangles(w);
		}
	}

	private static void toggleGoldenRectangles(PlatonicWindow w) {
		toggle(w, w.ip.viewGoldenRectangle1CB, w.project.goldenrectangle1);
		toggle(w, w.ip.viewGoldenRectangle2CB, w.project.goldenrectangle2);
		toggle(w, w.ip.viewGoldenRectangle3CB, w.project.goldenrectangle3);
	}

	/**
	 * Two clicks must first add the geometry to the display and then remove it. The box label
	 * names the box in a failure message.
	 */
	private static void toggle(PlatonicWindow w, Checkbox box, PgElementSet geometry) {
		w.click(box);
		assertTrue(w.shows(geometry), box.getLabel());
		w.click(box);
		assertFalse(w.shows(geometry), box.getLabel());
	}

	@Test
	void goldenRectanglesHaveSidesInTheGoldenRatio() {
		for (String name : new String[] {"The Regular Dodecahedron", "The Regular Icosahedron"})
			try (PlatonicWindow w = new PlatonicWindow(1, name)) {
				for (PgElementSet r : new PgElementSet[] {w.project.goldenrectangle1, w.project.goldenrectangle2, w.project.goldenrectangle3}) {
					// a and b are adjacent sides; long over short must be φ whichever side is
					// longer.
					double a = distance(r.getVertex(0), r.getVertex(1)), b = distance(r.getVertex(1), r.getVertex(2));
					assertEquals((1 + Math.sqrt(5)) / 2, Math.max(a, b) / Math.min(a, b), 1e-9, name);
					// Equal diagonals make the four points a rectangle rather than some other
					// parallelogram.
					assertEquals(distance(r.getVertex(0), r.getVertex(2)), distance(r.getVertex(1), r.getVertex(3)), 1e-9, name);
				}
			}
	}

	/**
	 * Checks every vertex's distance from the origin, with 1e-9, tighter than EPS.
	 */
	static void assertOnSphere(PgPointSet set, double radius) {
		for (int i = 0; i < set.getNumVertices(); i++)
			assertEquals(radius, distance(set.getVertex(i), new PdVector()), 1e-9);
	}

	static double distance(PdVector a, PdVector b) {
		// Copies the three entries of a, so a is left unchanged, then negates the copy and adds b
		// to get b - a.
		PdVector d = new PdVector(a.getEntry(0), a.getEntry(1), a.getEntry(2));
		d.multScalar(-1);
		d.add(b);
		return Math.sqrt(PdVector.dot(d, d));
	}
}
