/*
 * Drives the Model tab: it enables modelling, switches among punch, truncate, truncate-and-fill
 * and stellate, moves the parameter slider, and checks the cube that results. assertFaces compares
 * sorted face sizes, so the order of the elements does not matter. assertVertices compares the
 * sorted absolute coordinates, so one triple covers a whole symmetric family of vertices whatever
 * their signs and axis order. Tests rely on the new vertices following the 8 corners, which they
 * skip by passing first = 8.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import jv.geom.PgElementSet;
import jv.number.PuDouble;
import jv.vecmath.PdVector;

/** The Model tab. */
class ModelTest {
	static final double H = PlatonicWindow.H, EPS = PlatonicWindow.EPS;

	/**
	 * Enabling modelling alone applies punch at its default 0.6.
	 */
	static PlatonicWindow cubeModel() {
		PlatonicWindow w = new PlatonicWindow(1, "The Cube");
		w.click(w.ip.enableModelCB);
		return w;
	}

	/** Asserts the sorted absolute coordinates of the vertices from index first on. */
	static void assertVertices(PgElementSet g, int first, double... sortedAbs) {
		for (int i = first; i < g.getNumVertices(); i++) {
			PdVector v = g.getVertex(i);
			// Taking absolute values and sorting turns both (-0.6H, H, 0.6H) and (0.6H, 0.6H, -H)
			// into [0.6H, 0.6H, H].
			double[] abs = {Math.abs(v.getEntry(0)), Math.abs(v.getEntry(1)), Math.abs(v.getEntry(2))};
			Arrays.sort(abs);
			assertArrayEquals(sortedAbs, abs, EPS, "vertex " + i);
		}
	}

	static void assertFaces(PgElementSet g, int... sizes) {
		int[] actual = new int[g.getNumElements()];
		for (int e = 0; e < actual.length; e++)
			actual[e] = g.getElement(e).getSize();
		Arrays.sort(actual);
		assertArrayEquals(sizes, actual);
	}

	/**
	 * The value gets a looser tolerance than EPS because slide sets the slider in whole steps of
	 * 1/1000 of the range. For example, 0.2 in 0.01 to 0.5 gives tick round(387.76) = 388.
	 */
	static void assertParameter(PuDouble parameter, double min, double max, double value) {
		assertEquals(min, parameter.getMin(), EPS);
		assertEquals(max, parameter.getMax(), EPS);
		assertEquals(value, parameter.getValue(), 1e-3);
	}

	/**
	 * An array of count copies of size, for assertFaces, e.g. sizes(24, 4) is 24 fours.
	 */
	static int[] sizes(int count, int size) {
		int[] sizes = new int[count];
		Arrays.fill(sizes, size);
		return sizes;
	}

	@Test
	void enablingModellingPunchesAt06() {
		try (PlatonicWindow w = cubeModel()) {
			assertTrue(w.ip.pncModelCB.getState());
			assertTrue(w.ip.trnModelCB.isEnabled() && w.ip.trfModelCB.isEnabled() && w.ip.pncModelCB.isEnabled() && w.ip.stlModelCB.isEnabled());
			assertTrue(w.project.m_parameter.isEnabled());
			assertFalse(w.project.platonic.m_showVertexLabels);
			// 32 = 8 corners + 4 hole corners on each of the 6 faces, and each face becomes 4
			// quads around its hole, which makes 24 in all.
			assertEquals(32, w.project.platonic.getNumVertices());
			assertFaces(w.project.platonic, sizes(24, 4));
			// A face corner (H, H, H) moved toward the face centre (0, 0, H) by the factor 0.6
			// gives (0.6H, 0.6H, H).
			assertVertices(w.project.platonic, 8, 0.6 * H, 0.6 * H, H);
		}
	}

	@Test
	void truncateLeavesTheCornersOpenAndTruncateAndFillClosesThem() {
		try (PlatonicWindow w = cubeModel()) {
			w.click(w.ip.trnModelCB);
			assertParameter(w.project.m_parameter, 0.01, 0.5, 0.3);
			assertFaces(w.project.platonic, sizes(6, 8));
			// The parameter is a fraction of the edge 2H: 0.3 cuts 0.6H from each corner, leaving
			// H - 0.6H = 0.4H, and six octagons with open corners.
			assertVertices(w.project.platonic, 0, 0.4 * H, H, H);
			w.click(w.ip.trfModelCB);
			// Fill adds one triangle at each of the 8 corners, which makes 14 faces.
			assertFaces(w.project.platonic, 3, 3, 3, 3, 3, 3, 3, 3, 8, 8, 8, 8, 8, 8);
			assertVertices(w.project.platonic, 0, 0.4 * H, H, H);
			// getNeighbours stays null until makeNeighbour runs. Every edge having a neighbour,
			// with no -1, shows the surface is closed.
			w.project.platonic.makeNeighbour();
			for (jv.vecmath.PiVector neighbours : w.project.platonic.getNeighbours())
				for (int j = 0; j < neighbours.getSize(); j++)
					assertTrue(neighbours.getEntry(j) >= 0, "closed surface");
		}
	}

	@Test
	void punchMakesAHoleInEveryFaceAndStellatePutsAPyramidOutsideOnEach() {
		try (PlatonicWindow w = cubeModel()) {
			w.click(w.ip.stlModelCB);
			assertParameter(w.project.m_parameter, -5, 5, 1.0);
			// 14 = 8 corners + 6 apexes, and each square becomes 4 triangles. With stellate at 1
			// the apex stands 1 above its face, at H + 1.
			assertEquals(14, w.project.platonic.getNumVertices());
			assertFaces(w.project.platonic, sizes(24, 3));
			assertVertices(w.project.platonic, 8, 0, 0, H + 1);
			w.click(w.ip.pncModelCB);
			assertParameter(w.project.m_parameter, 0, 1, 0.6);
			assertFaces(w.project.platonic, sizes(24, 4));
			assertVertices(w.project.platonic, 8, 0.6 * H, 0.6 * H, H);
		}
	}

	@Test
	void sliderRerunsFromTheSavedSolidAndEachTypeKeepsItsBoundsAndLastValue() {
		try (PlatonicWindow w = cubeModel()) {
			PuDouble parameter = w.project.m_parameter;
			// Two slides to the same value give the same 32 vertices, so each run starts again
			// from the saved cube rather than punching the punched result.
			for (int i = 0; i < 2; i++) {
				w.slide(parameter, w.ip.m_mPanel, 0.3);
				assertEquals(32, w.project.platonic.getNumVertices());
				assertVertices(w.project.platonic, 8, 0.3 * H, 0.3 * H, H);
			}
			w.click(w.ip.trnModelCB);
			w.slide(parameter, w.ip.m_mPanel, 0.2);
			// The expected value uses getValue, not 0.2, because of slider rounding: (1 - 2p)·H.
			assertVertices(w.project.platonic, 0, (1 - 2 * parameter.getValue()) * H, H, H);
			w.click(w.ip.stlModelCB);
			w.slide(parameter, w.ip.m_mPanel, -2);
			// A negative height of -2 puts the apex inside, at H - 2.
			assertVertices(w.project.platonic, 8, 0, 0, H - 2);
			w.click(w.ip.pncModelCB);
			assertParameter(parameter, 0, 1, 0.3);
			w.click(w.ip.trfModelCB);
			// Truncate-and-fill shows 0.2, the value last set under truncate.
			assertParameter(parameter, 0.01, 0.5, 0.2);
			w.click(w.ip.stlModelCB);
			assertParameter(parameter, -5, 5, -2);
			// Clicking the checked stellate box again leaves it checked, as the types act as a
			// radio group.
			w.click(w.ip.stlModelCB);
			assertTrue(w.ip.stlModelCB.getState());
			assertFalse(w.ip.trnModelCB.getState() || w.ip.trfModelCB.getState() || w.ip.pncModelCB.getState());
		}
	}

	@Test
	void disablingModellingGivesTheSolidAndItsLabelsBack() {
		try (PlatonicWindow w = cubeModel()) {
			w.click(w.ip.enableModelCB);
			assertEquals(8, w.project.platonic.getNumVertices());
			assertFaces(w.project.platonic, sizes(6, 4));
			assertEquals("A", w.project.platonic.getVertex(0).getName());
			assertTrue(w.project.platonic.m_showVertexLabels);
			assertFalse(w.project.m_parameter.isEnabled() || w.ip.pncModelCB.isEnabled());
		}
	}

	@Test
	void enablingCutOrUnfoldWhileModellingTearsModellingDownFirst() {
		try (PlatonicWindow w = cubeModel()) {
			// Enabling the cut switches modelling off and disables its controls, and the cut then
			// acts on the plain cube.
			w.click(w.ip.enableCutPlaneCB);
			assertFalse(w.ip.enableModelCB.getState() || w.project.m_parameter.isEnabled() || w.ip.trnModelCB.isEnabled());
			CutTest.assertCut(w, 0, 0, 1, -H, 0, 0);
			w.click(w.ip.enableModelCB);
			w.click(w.ip.enableUnfoldCB);
			assertFalse(w.ip.enableModelCB.getState() || w.project.m_parameter.isEnabled());
			assertFaces(w.project.platonic, sizes(6, 4));
			// Unfolding the plain cube gives each of the 6 faces its own 4 vertices, which makes
			// 24, so both the cut and modelling are gone.
			assertEquals(24, w.project.platonic.getNumVertices());
		}
	}
}
