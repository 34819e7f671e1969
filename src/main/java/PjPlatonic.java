/*
 * Builds one of the five Platonic solids, chosen by its name in the current idiom, together with
 * its circumscribed and inscribed spheres, its dual made from face centroids and, for some solids,
 * inscribed solids or golden rectangles, and acts as a JavaView project and pick listener. The
 * constructor runs init for an exact PjPlatonic instance, and init fills every geometry; start
 * then merges duplicate vertices and shows the solid. Picking or dragging projects the pointer
 * onto the circumscribed sphere, recomputes rotationAxis and calls updateCutPlane, which turns and
 * shifts a square plane and clips the solid with a matching linear function. update dispatches
 * slider changes: translation_factor re-cuts, flatten_level unfolds, and m_parameter re-applies
 * truncation, stellation or punch to a restored copy of the saved geometry. setModelingType swaps
 * the bounds and value held by the single shared m_parameter slider.
 */
import java.awt.Color;

import jv.anim.PsAnimation;
import jv.function.PuFunction;
import jv.geom.PgElementSet;
import jv.geom.PgPointSet;
import jv.geom.PgPolygon;
import jv.number.PuDouble;
import jv.number.PuInteger;
import jv.project.PgGeometryIf;
import jv.project.PjProject;
import jv.project.PvDisplayIf;
import jv.project.PvPickEvent;
import jv.project.PvPickListenerIf;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

import jvx.geom.PwCleanMesh;
import jvx.geom.PwClip;
import jvx.geom.PwModel;
import jvx.geom.PwUnfold;
import jvx.surface.PgDomainDescr;
import jvx.surface.PgParmSurface;

/**
 * Project showing a Platonic solid together with its circumscribed and inscribed spheres,
 * its dual and some inscribed solids, with support for cutting, flattening and modeling.
 * The picked point on the circumscribed sphere defines the cutting plane.
 */

public class PjPlatonic extends PjProject implements PvPickListenerIf {

/*Idiom translation variables*/
	protected int idiom;

/**
 * Geometic data structures variables.
 * 
 * Elementsets : platonic - the displayed Platonic solid
 * 	 			 dual - the dual polyhedron faces
 * A pointset : dualvertices - the tangency points of the inscribed sphere
 * And two parametric surfaces : circumsphere
 * 								 insphere	
 * 
 * The picked point polygon is also nedded in order to keep track of the position of the mouse in the EarthPicker.
 */
	protected int numberOfVertices;
	/**
	 * Edge counts set in init are 12, 6, 12, 30 and 30, and each matches V - E + F = 2 with the
	 * vertex and face counts beside it (cube: 8 - 12 + 6 = 2).
	 */
	protected int numberOfEdges;
	protected int numberOfElements;

	/**
	 * Element set of the chosen solid. init sizes it from numberOfVertices and numberOfElements
	 * before writing vertices and faces, and update hands it to the modeling, flattening and
	 * clipping steps and then refreshes it.
	 */
	protected PgElementSet platonic;
	
	/**
	 * Circumradius. init places every vertex of the chosen solid at distance R = 5 from the
	 * origin, and the cut plane square, the translation bounds and the picked point all scale with
	 * it. init writes R into the sphere expressions as text, so changing R after init leaves the
	 * spheres at their old size.
	 */
	protected double R = 5.0;
	
	/**
	 * Sphere of radius R through every vertex; start also selects and removes it.
	 */
	protected PgParmSurface circumsphere;
	/**
	 * Sphere of radius H, where init derives H per solid as the distance from the centre to each
	 * face plane.
	 */
	protected PgParmSurface insphere;
	
	/**
	 * One point per face of the solid, at index k the centroid of face k, pulled inward for all
	 * solids except the tetrahedron.
	 */
	protected PgPointSet dualvertices;
	/**
	 * Dual polyhedron; its vertex count equals the solid's face count and its face count equals
	 * the solid's vertex count.
	 */
	protected PgElementSet dual;

	/**
	 * Tetrahedron on alternate cube corners; only the cube branch of init creates it, so it stays
	 * null for the other solids.
	 */
	protected PgElementSet tetrahedron_ic;
	/**
	 * Icosahedron with vertices on the octahedron's edges; created only for the octahedron.
	 */
	protected PgElementSet icosahedron_io;
	/**
	 * The three golden rectangles are created only for the dodecahedron and the icosahedron.
	 */
	protected PgElementSet goldenrectangle1;
	protected PgElementSet goldenrectangle2;
	protected PgElementSet goldenrectangle3;
	/**
	 * Cube and tetrahedron inside the dodecahedron, both made from its (±S,±S,±S) vertices; null
	 * for the other solids.
	 */
	protected PgElementSet cube_id;
	protected PgElementSet tetrahedron_id;
		
	/**
	 * Two-vertex arrow from the origin (vertex 0) to the point on the circumscribed sphere (vertex
	 * 1); updateCutPlane reads vertex 1 as the cut plane normal.
	 */
	protected PgPolygon picked_point;
	/**
	 * Unit vector perpendicular to the z axis and to the picked direction, recomputed on every
	 * pick; updateCutPlane turns the base square about it.
	 */
	protected PdVector rotationAxis;

	/**
	 * Variable de translacao do plano de corte
	 */
	protected PuDouble translation_factor;
	
/**
 * Cutting plane using PwClip
 */	
	protected PgElementSet cutplane;
	/**
	 * Clipper that receives the function string and level built in updateCutPlane.
	 */
	protected PwClip m_pwClip;
	/**
	 * Linear clip function in u, v, w built from the rounded plane normal, for example
	 * "0.6*u-0.0*v+0.8*w" for normal (0.6, 0, 0.8).
	 */
	protected String m_defClipFunc;

/**
 * Flattening using PwUnfold, with associated parameter
 */
	protected PwUnfold m_pwUnfold;
	protected PsAnimation m_pwAnimation;
	/**
	 * Slider from 0 to 100; update divides it by 100.0 to get the flattening fraction passed to
	 * m_pwUnfold.
	 */
	protected PuInteger flatten_level;
	

/**
 * Variables for connection with the user interface.
 */
	protected PvDisplayIf disp;

/**
 * Modeling of the Platonic solid with PwModel (truncate, stellate, punch).
 * Modeling types: 1 and 3 - truncation, 2 - stellation, 4 - punch.
 */
	protected PwModel m_pwModel;
	/**
	 * One slider shared by all modeling types; setModelingType swaps its bounds and value when the
	 * type changes.
	 */
	protected PuDouble m_parameter;
	/**
	 * Current modeling type: 1 or 3 truncate, 2 stellate, 4 punch, matching the branches in update
	 * and setModelingType.
	 */
	protected int m_modelingType;
	/**
	 * Last value used for each modeling type, written in update and restored into m_parameter by
	 * setModelingType.
	 */
	protected double m_parameterTrunc;
	protected double m_parameterStellate;
	protected double m_parameterPunch;	
	/**
	 * Per-type slider bounds; setModelingType copies the slider's current min and max back into
	 * the pair of the type being left, so range edits survive a switch.
	 */
	protected double m_truncParamLowerBound;
	protected double m_truncParamUpperBound;
	protected double m_stellateParamLowerBound;
	protected double m_stellateParamUpperBound;
	protected double m_punchParamLowerBound;
	protected double m_punchParamUpperBound;
	/**
	 * Passed as the fill flag to m_pwModel.truncate on every truncation.
	 */
	protected boolean trn_fill = false;

/**
 * Names of the solids, indexed by idiom (0 - Portuguese, 1 - English),
 * and letters for vertex labels.
 */
	protected String []tetrahedron_trans={"O Tetraedro Regular", "The Regular Tetrahedron"};
	/**
	 * init and restoreInitialConfiguration compare solidName to entry [idiom] with equals, so the
	 * name must match exactly the string for the current idiom; the name in the other language
	 * matches no branch.
	 */
	protected String []cube_trans={"O Cubo", "The Cube"};
	protected String []octahedron_trans={"O Octaedro Regular", "The Regular Octahedron"};
	protected String []dodecahedron_trans={"O Dodecaedro Regular", "The Regular Dodecahedron"};
	protected String []icosahedron_trans={"O Icosaedro Regular", "The Regular Icosahedron"};
	/**
	 * Label source for the icosahedron inside the octahedron; indices 6 to 19 are used there,
	 * skipping 10 and 17.
	 */
	protected String []alphabet={"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};	
	
/**
 * Name of the displayed Platonic solid in the selected idiom.
 */
	protected String solidName;

/**
 * Stores idiom and solidName, which init needs, before init runs.
 */
public PjPlatonic(int idiom, String solidName){
	super("Platonic Applet");
	
	this.idiom=idiom;
	this.solidName=solidName;

		// init runs here only when the runtime class is exactly PjPlatonic; an instance of a
		// subclass skips it in this constructor.
		if (getClass() == PjPlatonic.class)
			init();
}

/**
 * Fills every geometry and control in a fixed order: counts, solid vertices and labels, faces,
 * spheres, dual points, dual faces, inscribed extras, picked point, rotation axis, cut plane and
 * sliders. Each stage repeats the five-way test on solidName, and later stages index into the
 * local vertices and pdual arrays filled by earlier ones.
 */
public void init(){
			
	// Element set in three dimensions; its sizes are set once the counts below are known.
	platonic=new PgElementSet(3);
	// Raio da esfera inscrita
	double H = 0.0;

	// If solidName matches none of the five names, the counts stay 0, every later solid branch is
	// skipped and the sets stay empty; an idiom outside 0..1 throws ArrayIndexOutOfBoundsException
	// on this first lookup.
	if(solidName.equals(cube_trans[idiom])){
		this.numberOfVertices=8;
		this.numberOfEdges=12;
		this.numberOfElements=6;
	}
	if(solidName.equals(tetrahedron_trans[idiom])){
		this.numberOfVertices=4;
		this.numberOfEdges=6;
		this.numberOfElements=4;
	}
	if(solidName.equals(octahedron_trans[idiom])){
		this.numberOfVertices=6;
		this.numberOfEdges=12;
		this.numberOfElements=8;
	}
	if(solidName.equals(dodecahedron_trans[idiom])){
		this.numberOfVertices=20;
		this.numberOfEdges=30;
		this.numberOfElements=12;
	}
	if(solidName.equals(icosahedron_trans[idiom])){
		this.numberOfVertices=12;	
		this.numberOfEdges=30;
		this.numberOfElements=20;
		
	}

	// Sizes must be set before setVertex and setElement, which write by index into the allocated
	// storage.
	platonic.setNumElements(this.numberOfElements);
	platonic.setNumVertices(this.numberOfVertices);
	
	// Arrays for the vertices and the elements.
	PdVector[] vertices = new PdVector[numberOfVertices];
	// One slot per face; pdual[k] will hold the centroid of face k of the solid.
	PdVector[] pdual = new PdVector[numberOfElements];

	// Cube with circumradius R: corners (±H,±H,±H) with H = R/√3 ≈ 2.887, so |(H,H,H)| = H·√3 = 5
	// = R, and H is also the distance from the centre to each face, the inradius.
	if(solidName.equals(cube_trans[idiom])){
		//altura do poliedro, isto sera, o raio da esfera inscrita em um Id
		H = R/Math.sqrt(3);
		
		//Definicao dos vertices do poliedro
		vertices[0] = new PdVector(H,H,H);
		vertices[1] = new PdVector(-H,H,H);
		vertices[2] = new PdVector(-H,-H,H);
		vertices[3] = new PdVector(H,-H,H);
		vertices[4] = new PdVector(H,H,-H);
		vertices[5] = new PdVector(-H,H,-H);
		vertices[6] = new PdVector(-H,-H,-H);
		vertices[7] = new PdVector(H,-H,-H);
	
		// Definicao dos vertices do solido platonico
		platonic.setVertex(0, vertices[0]);
		platonic.setVertex(1, vertices[1]);
		platonic.setVertex(2, vertices[2]);
		platonic.setVertex(3, vertices[3]);
		platonic.setVertex(4, vertices[4]);
		platonic.setVertex(5, vertices[5]);
		platonic.setVertex(6, vertices[6]);
		platonic.setVertex(7, vertices[7]);

		// Labels are set now because restoreInitialConfiguration reads platonic.getVertex(i) for
		// every i below numberOfVertices, which exist only after the setVertex calls above.
		restoreInitialConfiguration();

		// Definicao das faces do poliedro com orientacao evidenciada
		// na iluminacao produzida por um holofote (eye light ilumina as faces voltadas ao observador)
		
		platonic.setElement(0, 0,1,2,3);
		// Face k lies on the plane listed: 0 z=+H, 1 x=-H, 2 z=-H, 3 x=+H, 4 y=+H, 5 y=-H.
		// pdual[k] is later built from exactly the corners of face k, so this index order ties the
		// dual points to these faces.
		platonic.setElement(1, 1,5,6,2);
		platonic.setElement(2, 7,6,5,4);
		platonic.setElement(3, 4,0,3,7);
		platonic.setElement(4, 4,5,1,0);
		platonic.setElement(5, 3,2,6,7);
	}

	if(solidName.equals(tetrahedron_trans[idiom])){
	 	// Tetrahedron with apex (0,0,R) and base plane z = -H = -R/3 ≈ -1.667; the base is R/3
	 	// from the centre, so R/3 is also the inradius.
	 	H = R/3;

		// Worked check on vertex 1: (2√2/3·5, 0, -5/3) ≈ (4.714, 0, -1.667), and 22.22 + 2.78 =
		// 25, so it lies on the sphere of radius 5.
		vertices[0] = new PdVector(-R*Math.sqrt(2)/3,-R*Math.sqrt((double)2/3),-H);
		vertices[1] = new PdVector(R*2*Math.sqrt(2)/3,0,-H);
		vertices[2] = new PdVector(-R*Math.sqrt(2)/3,R*Math.sqrt(6)/3,-H);
		vertices[3] = new PdVector(0,0,R);

		platonic.setVertex(0, vertices[0]);
		platonic.setVertex(1, vertices[1]);
		platonic.setVertex(2, vertices[2]);
		platonic.setVertex(3, vertices[3]);

		restoreInitialConfiguration();
		// definicao das conexoes das faces e acertando a orientacao para evidenciacao
		// da face na iluminacao produzida por um holofote (eye light ilumina as faces voltadas ao observador)	
		
		//definicao das faces virando para o observador para presenca na face
		platonic.setElement(0, 2,1,0);
		// Faces 1 to 3 each join an edge of the base to the apex, vertex 3; face 0 is the base.
		platonic.setElement(1, 0,1,3);
		platonic.setElement(2, 1,2,3);
		platonic.setElement(3, 2,0,3);
	}

	if(solidName.equals(octahedron_trans[idiom])){
		// Octahedron with vertices on the axes at distance R; each face lies on a plane such as x
		// + y + z = R, at distance R/√3 ≈ 2.887 from the origin.
		H = R*Math.sqrt(3)/3;
	
		vertices[0] = new PdVector(R,0,0);
		vertices[1] = new PdVector(0,R,0);
		vertices[2] = new PdVector(-R,0,0);
		vertices[3] = new PdVector(0,-R,0);
		vertices[4] = new PdVector(0,0,R);
		vertices[5] = new PdVector(0,0,-R);
	
		// The platonic indices differ from the local array: platonic vertex 0 is the top (0,0,R),
		// 1 to 4 run around the equator and 5 is the bottom, while vertices[4] is the top. The
		// dual and icosahedron code below index the local vertices array, not platonic.
		platonic.setVertex(0, vertices[4]);
		platonic.setVertex(1, vertices[0]);
		platonic.setVertex(2, vertices[1]);
		platonic.setVertex(3, vertices[2]);
		platonic.setVertex(4, vertices[3]);
		platonic.setVertex(5, vertices[5]);

		restoreInitialConfiguration();

		// definicao das conexoes das faces e acertando a orientacao para evidenciacao
		// da face na iluminacao produzida por um holofote (eye light ilumina as faces voltadas ao observador)	
		
		//definicao das faces virando para o observador para presenca na face
		platonic.setElement(0, 0,1,2);
		// Faces 0 to 3 fan around the top vertex 0 and faces 4 to 7 around the bottom vertex 5,
		// each visiting the equator in the same turning order.
		platonic.setElement(1, 0,2,3);
		platonic.setElement(2, 0,3,4);
		platonic.setElement(3, 0,4,1);
		platonic.setElement(4, 5,2,1);
		platonic.setElement(5, 5,3,2);
		platonic.setElement(6, 5,4,3);
		platonic.setElement(7, 5,1,4);
	}
	
	if(solidName.equals(dodecahedron_trans[idiom])){
		// Metade da aresta do cubo inscrito, usada como escala das coordenadas
		double S = R*Math.sqrt(3)/3;
		// Golden ratio φ ≈ 1.618; it fixes the coordinates of the twelve vertices that are not
		// cube corners.
		double PHI = (Math.sqrt(5)+1)/2;

		// Inradius for this scale: with S ≈ 2.887, 5 + 10φ + 10φ² ≈ 47.36, its root ≈ 6.882,
		// divided by 5 ≈ 1.376, times S ≈ 3.974.
		H = S/5*Math.sqrt(5+10*PHI+10*Math.pow(PHI,2));

		// Eight vertices are the cube corners (±S,±S,±S) at distance S√3 = R; the others, such as
		// (S(φ-1), 0, Sφ), also give |v|² = S²(0.382 + 2.618) = 3S², so all twenty lie on the
		// sphere of radius R.
		vertices[0] = new PdVector(S,S,S);
		vertices[1] = new PdVector(S*(PHI-1),0,S*PHI);
		vertices[2] = new PdVector(S,-S,S);
		vertices[3] = new PdVector(S*PHI,S*(1-PHI),0);
		vertices[4] = new PdVector(S*PHI,S*(PHI-1),0);
		vertices[5] = new PdVector(-S,S,S);
		vertices[6] = new PdVector(S*(1-PHI),0,S*PHI);
		vertices[7] = new PdVector(-S,-S,S);
		vertices[8] = new PdVector(S*-PHI,S*(1-PHI),0);
		vertices[9] = new PdVector(S*-PHI,S*(PHI-1),0);
		vertices[10] = new PdVector(0,S*-PHI,S*(1-PHI));
		vertices[11] = new PdVector(0,S*-PHI,S*(PHI-1));
		vertices[12] = new PdVector(-S,S,-S);
		vertices[13] = new PdVector(-S,-S,-S);
		vertices[14] = new PdVector(S*(PHI-1),0,S*-PHI);
		vertices[15] = new PdVector(S,S,-S);
		vertices[16] = new PdVector(S*(1-PHI),0,S*-PHI);
		vertices[17] = new PdVector(S,-S,-S);
		vertices[18] = new PdVector(0,S*PHI,S*(PHI-1));
		vertices[19] = new PdVector(0,S*PHI,S*(1-PHI));

		platonic.setVertex(0, vertices[0]);
		platonic.setVertex(1, vertices[1]);
		platonic.setVertex(2, vertices[2]);
		platonic.setVertex(3, vertices[3]);
		platonic.setVertex(4, vertices[4]);
		platonic.setVertex(5, vertices[5]);
		platonic.setVertex(6, vertices[6]);
		platonic.setVertex(7, vertices[7]);
		platonic.setVertex(8, vertices[8]);
		platonic.setVertex(9, vertices[9]);
		platonic.setVertex(10, vertices[10]);
		platonic.setVertex(11, vertices[11]);
		platonic.setVertex(12, vertices[12]);
		platonic.setVertex(13, vertices[13]);
		platonic.setVertex(14, vertices[14]);
		platonic.setVertex(15, vertices[15]);
		platonic.setVertex(16, vertices[16]);
		platonic.setVertex(17, vertices[17]);
		platonic.setVertex(18, vertices[18]);
		platonic.setVertex(19, vertices[19]);

		restoreInitialConfiguration();

		// definicao das conexoes das faces e acertando a orientacao para evidenciacao
		// da face na iluminacao produzida por um holofote (eye light ilumina as faces voltadas ao observador)	
		
		//definicao das faces virando para o observador para presenca na face

		PiVector faceA = new PiVector(5);

		// Each pentagon lists five platonic indices in cyclic order; face k is averaged into
		// pdual[k] below, for example face 0 with vertices 1, 0, 18, 5, 6 and pdual[0] summing
		// vertices 0, 1, 5, 6 and 18.
		faceA.setEntry(0,1);
		faceA.setEntry(1,0);
		faceA.setEntry(2,18);
		faceA.setEntry(3,5);
		faceA.setEntry(4,6);
		platonic.setElement(0,faceA);

		PiVector faceB = new PiVector(5);
		faceB.setEntry(0, 0);
		faceB.setEntry(1, 4);
		faceB.setEntry(2, 15);
		faceB.setEntry(3, 19);
		faceB.setEntry(4, 18);

		platonic.setElement(1,faceB);

		PiVector faceC = new PiVector(5);
		faceC.setEntry(0, 3);
		faceC.setEntry(1, 4);
		faceC.setEntry(2, 0);
		faceC.setEntry(3, 1);
		faceC.setEntry(4, 2);
		platonic.setElement(2,faceC);

		PiVector faceD = new PiVector(5);
		faceD.setEntry(0,5);
		faceD.setEntry(1,18);
		faceD.setEntry(2,19);
		faceD.setEntry(3,12);
		faceD.setEntry(4,9);
		platonic.setElement(3,faceD);

		PiVector faceE = new PiVector(5);
		faceE.setEntry(0, 17);
		faceE.setEntry(1, 14);
		faceE.setEntry(2, 15);
		faceE.setEntry(3, 4);
		faceE.setEntry(4, 3);
		platonic.setElement(4,faceE);

		PiVector faceF = new PiVector(5);
		faceF.setEntry(0, 6);
		faceF.setEntry(1, 7);
		faceF.setEntry(2, 11);
		faceF.setEntry(3, 2);
		faceF.setEntry(4, 1);
		platonic.setElement(5,faceF);

		PiVector faceG = new PiVector(5);
		faceG.setEntry(0, 9);
		faceG.setEntry(1, 8);
		faceG.setEntry(2, 7);
		faceG.setEntry(3, 6);
		faceG.setEntry(4, 5);
		platonic.setElement(6,faceG);

		PiVector faceH = new PiVector(5);
		faceH.setEntry(0, 11);
		faceH.setEntry(1, 10);
		faceH.setEntry(2, 17);
		faceH.setEntry(3, 3);
		faceH.setEntry(4, 2);
		platonic.setElement(7,faceH);

		PiVector faceI = new PiVector(5);
		faceI.setEntry(0, 8);
		faceI.setEntry(1, 13);
		faceI.setEntry(2, 10);
		faceI.setEntry(3, 11);
		faceI.setEntry(4, 7);
		platonic.setElement(8,faceI);

		PiVector faceJ = new PiVector(5);
		faceJ.setEntry(0,14);
		faceJ.setEntry(1,16);
		faceJ.setEntry(2,12);
		faceJ.setEntry(3,19);
		faceJ.setEntry(4,15);
		platonic.setElement(9,faceJ);

		PiVector faceK = new PiVector(5);
		faceK.setEntry(0, 9);
		faceK.setEntry(1, 12);
		faceK.setEntry(2, 16);
		faceK.setEntry(3, 13);
		faceK.setEntry(4, 8);
		platonic.setElement(10, faceK);

		PiVector faceL = new PiVector(5);
		faceL.setEntry(0, 10);
		faceL.setEntry(1, 13);
		faceL.setEntry(2, 16);
		faceL.setEntry(3, 14);
		faceL.setEntry(4, 17);
		platonic.setElement(11, faceL);		
	}

	// S ≈ 5/√9.472 ≈ 1.625 scales the three cyclic golden rectangles of sides 2Sφ and 2S(φ+1)
	// whose corners form the icosahedron.
	if(solidName.equals(icosahedron_trans[idiom])){
		//Nesse caso usamos o raio circunscrito como referencia
		double S = R/Math.sqrt(5+2*Math.sqrt(5));
		double PHI = (Math.sqrt(5)+1)/2;

		// Inradius for circumradius 5: √3 · 5.236 · 5 / (3 · 3.804) ≈ 3.97, the same inradius as
		// the dodecahedron of equal circumradius.
		H = Math.sqrt(3)*(3+Math.sqrt(5))*R/(3*Math.sqrt(10+2*Math.sqrt(5)));

		// Worked check: (φ+1)² + φ² ≈ 6.854 + 2.618 = 9.472, so |(S(φ+1), 0, Sφ)| = S·√9.472 = R =
		// 5; the other eleven are permutations and sign changes of the same pattern.
		vertices[0] = new PdVector(S*(PHI+1),0,S*PHI);
		vertices[1] = new PdVector(S*(-PHI-1),0,S*PHI);
		vertices[2] = new PdVector(S*(-PHI-1),0,S*-PHI);
		vertices[3] = new PdVector(S*(PHI+1),0,S*-PHI);
		vertices[4] = new PdVector(0,S*PHI,S*(PHI+1));
		vertices[5] = new PdVector(0,S*PHI,S*(-PHI-1));
		vertices[6] = new PdVector(0,S*-PHI,S*(-PHI-1));
		vertices[7] = new PdVector(0,S*-PHI,S*(PHI+1));
		vertices[8] = new PdVector(S*PHI,S*(PHI+1),0);
		vertices[9] =  new PdVector(S*PHI,S*(-PHI-1),0);
		vertices[10] = new PdVector(S*-PHI,S*(-PHI-1),0);
		vertices[11] = new PdVector(S*-PHI,S*(PHI+1),0);

		platonic.setVertex(0, vertices[0]);
		platonic.setVertex(1, vertices[1]);
		platonic.setVertex(2, vertices[2]);
		platonic.setVertex(3, vertices[3]);
		platonic.setVertex(4, vertices[4]);
		platonic.setVertex(5, vertices[5]);
		platonic.setVertex(6, vertices[6]);
		platonic.setVertex(7, vertices[7]);
		platonic.setVertex(8, vertices[8]);
		platonic.setVertex(9, vertices[9]);
		platonic.setVertex(10, vertices[10]);
		platonic.setVertex(11, vertices[11]);

		restoreInitialConfiguration();

		// definicao das conexoes das faces e acertando a orientacao para evidenciacao
		// da face na iluminacao produzida por um holofote (eye light ilumina as faces voltadas ao observador)	
		
		// Definicao das faces constituintes com o objetivo de centralizar a cara do icosaedro
		// em relacao ao observador
		
		//definicao das faces virando para o observador para presenca na face
		
		PiVector faceA = new PiVector(3);
		// Triangle k is averaged into pdual[k] below: face 0 uses vertices 4, 0, 8 and pdual[0]
		// sums vertices 0, 4 and 8.
		faceA.setEntry(0, 4);
		faceA.setEntry(1, 0);
		faceA.setEntry(2, 8);
		platonic.setElement(0, faceA);

		PiVector faceB = new PiVector(3);
		faceB.setEntry(0, 8);
		faceB.setEntry(1, 0);
		faceB.setEntry(2, 3);
		platonic.setElement(1, faceB);

		PiVector faceC = new PiVector(3);
		faceC.setEntry(0, 0);
		faceC.setEntry(1, 9);
		faceC.setEntry(2, 3);
		platonic.setElement(2, faceC);
		
		PiVector faceD = new PiVector(3);
		faceD.setEntry(0, 4);
		faceD.setEntry(1, 7);
		faceD.setEntry(2, 0);
		platonic.setElement(3,faceD);
	
		PiVector faceE = new PiVector(3);
		faceE.setEntry(0,7);
		faceE.setEntry(1, 9);
		faceE.setEntry(2, 0);
		platonic.setElement(4,faceE);

		PiVector faceF = new PiVector(3);
		faceF.setEntry(0, 7);
		faceF.setEntry(1, 10);
		faceF.setEntry(2, 9);
		platonic.setElement(5, faceF);

		PiVector faceG = new PiVector(3);
		faceG.setEntry(0, 10);
		faceG.setEntry(1, 6);
		faceG.setEntry(2, 9);
		platonic.setElement(6, faceG);

		PiVector faceH = new PiVector(3);
		faceH.setEntry(0, 6);
		faceH.setEntry(1, 3);
		faceH.setEntry(2, 9);
		platonic.setElement(7, faceH);

		PiVector faceI = new PiVector(3);
		faceI.setEntry(0, 6);
		faceI.setEntry(1, 5);
		faceI.setEntry(2, 3);
		platonic.setElement(8, faceI);

		PiVector faceJ = new PiVector(3);
		faceJ.setEntry(0, 3);
		faceJ.setEntry(1,5);
		faceJ.setEntry(2, 8);
		platonic.setElement(9, faceJ);

		PiVector faceK = new PiVector(3);
		faceK.setEntry(0, 5);
		faceK.setEntry(1, 11);
		faceK.setEntry(2, 8);
		platonic.setElement(10, faceK);

		PiVector faceL = new PiVector(3);
		faceL.setEntry(0, 8);
		faceL.setEntry(1, 11);
		faceL.setEntry(2, 4);
		platonic.setElement(11, faceL);

		PiVector faceM = new PiVector(3);
		faceM.setEntry(0, 11);
		faceM.setEntry(1, 1);
		faceM.setEntry(2, 4);
		platonic.setElement(12, faceM);

		PiVector faceN = new PiVector(3);
		faceN.setEntry(0, 4);
		faceN.setEntry(1, 1);
		faceN.setEntry(2, 7);
		platonic.setElement(13, faceN);

		PiVector faceO = new PiVector(3);
		faceO.setEntry(0, 1);
		faceO.setEntry(1, 10);
		faceO.setEntry(2, 7);
		platonic.setElement(14, faceO);

		PiVector faceP = new PiVector(3);
		faceP.setEntry(0, 10);
		faceP.setEntry(1, 2);
		faceP.setEntry(2, 6);
		platonic.setElement(15, faceP);

		PiVector faceQ = new PiVector(3);
		faceQ.setEntry(0, 6);
		faceQ.setEntry(1, 2);
		faceQ.setEntry(2, 5);
		platonic.setElement(16, faceQ);

		PiVector faceR = new PiVector(3);
		faceR.setEntry(0, 5);
		faceR.setEntry(1, 2);
		faceR.setEntry(2, 11);
		platonic.setElement(17, faceR);

		PiVector faceS = new PiVector(3);
		faceS.setEntry(0, 10);
		faceS.setEntry(1, 1);
		faceS.setEntry(2, 2);
		platonic.setElement(18, faceS);

		PiVector faceT = new PiVector(3);
		faceT.setEntry(0, 2);
		faceT.setEntry(1, 1);
		faceT.setEntry(2, 11);
		platonic.setElement(19, faceT);
	}

	// Half-transparent red faces with labelled vertices keep the inner spheres, dual and inscribed
	// solids visible through the solid.
	platonic.setTransparency(0.5);
	platonic.showVertices(true);	
	platonic.showTransparency(true);	
	platonic.showElementColors(true);	
	platonic.showElements(true);
	platonic.showEdges(true);	
	platonic.showVertexOutline(true);
	platonic.showVertexLabels(true);	
	
	// Cor dos elementos
	platonic.setGlobalElementColor(Color.RED);

	PuFunction expr;
	// Two parameters (u, v) mapped to three coordinates.
	expr = new PuFunction(2, 3);
	expr.setName("Globe");
	
	//Funcao para criacao da esfera circunscrita ao platonic
	expr.setExpression(0, Double.toString(R) + "*cos(v)*cos(u)");
	// The radius enters as text: Double.toString(5.0) gives "5.0", so component 0 reads
	// 5.0*cos(v)*cos(u); u acts as longitude and v as latitude, and (u,v) = (0,0) maps to (5,0,0).
	expr.setExpression(1, Double.toString(R) + "*cos(v)*sin(u)");
	expr.setExpression(2, Double.toString(R) + "*sin(v)");

	PgDomainDescr domain = new PgDomainDescr(2);
	domain.setName("Globe Parametrization Domain");
	// u spans [-π, π] and v spans [-π/2, π/2], which covers the whole sphere from pole to pole;
	// the 50 by 50 grid sets how finely it is sampled.
	domain.setMaxSize(-Math.PI, -0.5 * Math.PI, Math.PI, 0.5 * Math.PI);
	domain.setSize(-Math.PI, -0.5 * Math.PI, Math.PI, 0.5 * Math.PI);
	domain.setDiscr(50, 50);
	// The domain is initialised after its bounds and grid are set, so the surface sees the
	// finished domain.
	domain.init();

	// Create a object of the surface.
	circumsphere = new PgParmSurface(3);
	circumsphere.setDomainDescr(domain);
	circumsphere.setFunctionExpr(expr);
	// compute evaluates the expression over the domain, so it has to follow setDomainDescr and
	// setFunctionExpr.
	circumsphere.compute();
	circumsphere.setGlobalElementColor(Color.GREEN);
	circumsphere.showEdges(false);
	circumsphere.setTransparency(0.9);
	circumsphere.showTransparency(true);

	expr = new PuFunction(2, 3);
	expr.setName("Globe");

	//Funcao para criacao da esfera inscrita ao platonic
	expr.setExpression(0, Double.toString(H) + "*cos(v)*cos(u)");
	// Same parametrisation with radius H, for example "2.886751345948129" for the cube. If no
	// solid matched, H stays 0.0 and this sphere collapses to the origin.
	expr.setExpression(1, Double.toString(H) + "*cos(v)*sin(u)");
	expr.setExpression(2, Double.toString(H) + "*sin(v)");

	// A fresh domain object is built for the inner sphere instead of sharing the one used by the
	// circumscribed sphere.
	domain = new PgDomainDescr(2);
	domain.setName("Globe Parametrization Domain");
	domain.setMaxSize(-Math.PI, -0.5 * Math.PI, Math.PI, 0.5 * Math.PI);
	domain.setSize(-Math.PI, -0.5 * Math.PI, Math.PI, 0.5 * Math.PI);
	domain.setDiscr(50, 50);
	domain.init();

	// Create a object of the surface.
	insphere = new PgParmSurface(3);
	insphere.setDomainDescr(domain);
	insphere.setFunctionExpr(expr);
	insphere.compute();
	insphere.setGlobalElementColor(Color.BLUE);
	insphere.showEdges(false);
	insphere.setTransparency(0.9);
	insphere.showTransparency(true);

	dualvertices = new PgPointSet(3);
	dualvertices.setName("Pontos de tangência da esfera inscrita");
	// One point per face of the solid, filled from pdual below.
	dualvertices.setNumVertices(this.numberOfElements);

	//
	// Vertices predefinidos do poliedro dual
	//
	if(solidName.equals(cube_trans[idiom])){
		// Each entry starts as a three-component zero vector, giving the add calls below a target
		// of the right dimension.
		pdual[0] = new PdVector(0,0,0);
		pdual[1] = new PdVector(0,0,0);
		pdual[2] = new PdVector(0,0,0);
		pdual[3] = new PdVector(0,0,0);
		pdual[4] = new PdVector(0,0,0);
		pdual[5] = new PdVector(0,0,0);

		
		// Factor 0.985 pulls each centroid 1.5 % toward the origin, so the points sit just inside
		// the faces; face 0's centroid (0, 0, 2.887) becomes (0, 0, 2.844).
		double inwardScale = 0.985;

		/*
		 * Each dual vertex is the centroid of a face of this geometry, pulled slightly inwards.
		 * It means that :
		 *		pdual[0] = (vertices[0]+vertices[1]+vertices[2]+vertices[3])*(1/4)*inwardScale;
		 */		
		pdual[0].add(vertices[0],  vertices[1]);
		// The first add writes pdual[0] as the sum of its two arguments, the following adds
		// accumulate the other corners, and dividing by four gives the face centroid.
		pdual[0].add(vertices[2]);
		pdual[0].add(vertices[3]);
		pdual[0].multScalar((double)1/4);
		
		pdual[0].multScalar(inwardScale);
		
		pdual[1].add(vertices[1],  vertices[5]);
		pdual[1].add(vertices[6]);
		pdual[1].add(vertices[2]);
		pdual[1].multScalar((double)1/4);

		pdual[1].multScalar(inwardScale);

		pdual[2].add(vertices[4],  vertices[5]);
		pdual[2].add(vertices[6]);
		pdual[2].add(vertices[7]);
		pdual[2].multScalar((double)1/4);

		pdual[2].multScalar(inwardScale);

		pdual[3].add(vertices[0],vertices[4]);
		pdual[3].add(vertices[7]);
		pdual[3].add(vertices[3]);
		pdual[3].multScalar((double)1/4);

		pdual[3].multScalar(inwardScale);

		pdual[4].add(vertices[4],  vertices[5]);		
		pdual[4].add(vertices[1]);
		pdual[4].add(vertices[0]);
		pdual[4].multScalar((double)1/4);

		pdual[4].multScalar(inwardScale);

		pdual[5].add(vertices[7],  vertices[6]);
		pdual[5].add(vertices[2]);
		pdual[5].add(vertices[3]);
		pdual[5].multScalar((double)1/4);

		pdual[5].multScalar(inwardScale);

		dualvertices.setVertex(0,pdual[0]);
		dualvertices.setVertex(1,pdual[1]);
		dualvertices.setVertex(2,pdual[2]);
		dualvertices.setVertex(3,pdual[3]);
		dualvertices.setVertex(4,pdual[4]);
		dualvertices.setVertex(5,pdual[5]);
	}
	// Tetrahedron centroids are used unscaled; the base centroid works out to (0, 0, -5/3),
	// exactly on the base face and on the inscribed sphere.
	if(solidName.equals(tetrahedron_trans[idiom])){
		
		pdual[0] = new PdVector(0,0,0);
		pdual[1] = new PdVector(0,0,0);
		pdual[2] = new PdVector(0,0,0);
		pdual[3] = new PdVector(0,0,0);		 
		
		pdual[0].add(vertices[0],  vertices[1]);
		pdual[0].add(vertices[3]);
		pdual[0].multScalar((double)1/3);

		pdual[1].add(vertices[0],  vertices[1]);
		pdual[1].add(vertices[2]);
		pdual[1].multScalar((double)1/3);

		pdual[2].add(vertices[0],  vertices[2]);
		pdual[2].add(vertices[3]);
		pdual[2].multScalar((double)1/3);

		pdual[3].add(vertices[1],  vertices[2]);
		pdual[3].add(vertices[3]);
		pdual[3].multScalar((double)1/3);

		dualvertices.setVertex(0,pdual[0]);
		dualvertices.setVertex(1,pdual[1]);
		dualvertices.setVertex(2,pdual[2]);
		dualvertices.setVertex(3,pdual[3]);
	}
	// These sums index the local vertices array, where vertices[4] is the top and vertices[5] the
	// bottom; for example pdual[0] = ((R,0,0) + (0,R,0) + (0,0,R))/3 · 0.985 ≈ (1.642, 1.642,
	// 1.642).
	if(solidName.equals(octahedron_trans[idiom])){
		pdual[0] = new PdVector(0,0,0);
		pdual[1] = new PdVector(0,0,0);
		pdual[2] = new PdVector(0,0,0);
		pdual[3] = new PdVector(0,0,0);
		pdual[4] = new PdVector(0,0,0);
		pdual[5] = new PdVector(0,0,0);
		pdual[6] = new PdVector(0,0,0);
		pdual[7] = new PdVector(0,0,0);

		
		double inwardScale = 0.985;

		pdual[0].add(vertices[0],  vertices[1]);
		pdual[0].add(vertices[4]);		
		pdual[0].multScalar((double)1/3);

		pdual[0].multScalar(inwardScale);
		
		pdual[1].add(vertices[1],  vertices[2]);
		pdual[1].add(vertices[4]);
		pdual[1].multScalar((double)1/3);

		pdual[1].multScalar(inwardScale);

		pdual[2].add(vertices[2],  vertices[3]);
		pdual[2].add(vertices[4]);
		pdual[2].multScalar((double)1/3);

		pdual[2].multScalar(inwardScale);

		pdual[3].add(vertices[3],vertices[0]);
		pdual[3].add(vertices[4]);
		pdual[3].multScalar((double)1/3);

		pdual[3].multScalar(inwardScale);

		pdual[4].add(vertices[0],  vertices[1]);		
		pdual[4].add(vertices[5]);
		pdual[4].multScalar((double)1/3);

		pdual[4].multScalar(inwardScale);

		pdual[5].add(vertices[1],  vertices[2]);
		pdual[5].add(vertices[5]);
		pdual[5].multScalar((double)1/3);

		pdual[5].multScalar(inwardScale);

		pdual[6].add(vertices[2],  vertices[3]);
		pdual[6].add(vertices[5]);
		pdual[6].multScalar((double)1/3);

		pdual[6].multScalar(inwardScale);

		pdual[7].add(vertices[3],  vertices[0]);
		pdual[7].add(vertices[5]);
		pdual[7].multScalar((double)1/3);

		pdual[7].multScalar(inwardScale);

		dualvertices.setVertex(0,pdual[0]);
		dualvertices.setVertex(1,pdual[1]);
		dualvertices.setVertex(2,pdual[2]);
		dualvertices.setVertex(3,pdual[3]);
		dualvertices.setVertex(4,pdual[4]);
		dualvertices.setVertex(5,pdual[5]);
		dualvertices.setVertex(6,pdual[6]);
		dualvertices.setVertex(7,pdual[7]);
	}
		
	// Pentagon centroids divide by five; each group of five indices matches face k of the platonic
	// set.
	if(solidName.equals(dodecahedron_trans[idiom])){

		pdual[0] = new PdVector(0,0,0);
		pdual[1] = new PdVector(0,0,0);
		pdual[2] = new PdVector(0,0,0);
		pdual[3] = new PdVector(0,0,0);		 
		pdual[4] = new PdVector(0,0,0);
		pdual[5] = new PdVector(0,0,0);
		pdual[6] = new PdVector(0,0,0);
		pdual[7] = new PdVector(0,0,0);
		pdual[8] = new PdVector(0,0,0);
		pdual[9] = new PdVector(0,0,0);		 
		pdual[10] = new PdVector(0,0,0);
		pdual[11] = new PdVector(0,0,0);

		double inwardScale = 0.985;

		pdual[0].add(vertices[0],vertices[1]);
		pdual[0].add(vertices[5]);
		pdual[0].add(vertices[6]);
		pdual[0].add(vertices[18]);
		pdual[0].multScalar((double)1/5);

		pdual[0].multScalar(inwardScale);
		
		pdual[1].add(vertices[0],vertices[4]);
		pdual[1].add(vertices[15]);
		pdual[1].add(vertices[18]);
		pdual[1].add(vertices[19]);
		pdual[1].multScalar((double)1/5);

		pdual[1].multScalar(inwardScale);
		
		pdual[2].add(vertices[0],vertices[1]);		
		pdual[2].add(vertices[2]);
		pdual[2].add(vertices[3]);
		pdual[2].add(vertices[4]);
		pdual[2].multScalar((double)1/5);

		pdual[2].multScalar(inwardScale);

		pdual[3].add(vertices[5],vertices[9]);
		pdual[3].add(vertices[12]);
		pdual[3].add(vertices[18]);
		pdual[3].add(vertices[19]);
		pdual[3].multScalar((double)1/5);

		pdual[3].multScalar(inwardScale);

		pdual[4].add(vertices[17],vertices[14]);
		pdual[4].add(vertices[15]);
		pdual[4].add(vertices[4]);
		pdual[4].add(vertices[3]);
		pdual[4].multScalar((double)1/5);

		pdual[4].multScalar(inwardScale);

		pdual[5].add(vertices[6],vertices[7]);
		pdual[5].add(vertices[11]);
		pdual[5].add(vertices[2]);
		pdual[5].add(vertices[1]);
		pdual[5].multScalar((double)1/5);

		pdual[5].multScalar(inwardScale);

		pdual[6].add(vertices[9],vertices[8]);		
		pdual[6].add(vertices[7]);
		pdual[6].add(vertices[6]);
		pdual[6].add(vertices[5]);
		pdual[6].multScalar((double)1/5);

		pdual[6].multScalar(inwardScale);

		pdual[7].add(vertices[11],vertices[10]);
		pdual[7].add(vertices[17]);
		pdual[7].add(vertices[3]);
		pdual[7].add(vertices[2]);
		pdual[7].multScalar((double)1/5);

		pdual[7].multScalar(inwardScale);

		pdual[8].add(vertices[8],vertices[13]);
		pdual[8].add(vertices[10]);
		pdual[8].add(vertices[11]);
		pdual[8].add(vertices[7]);
		pdual[8].multScalar((double)1/5);

		pdual[8].multScalar(inwardScale);

		pdual[9].add(vertices[14],vertices[16]);		
		pdual[9].add(vertices[12]);
		pdual[9].add(vertices[19]);
		pdual[9].add(vertices[15]);
		pdual[9].multScalar((double)1/5);

		pdual[9].multScalar(inwardScale);

		pdual[10].add(vertices[13],vertices[8]);
		pdual[10].add(vertices[9]);
		pdual[10].add(vertices[12]);
		pdual[10].add(vertices[16]);
		pdual[10].multScalar((double)1/5);

		pdual[10].multScalar(inwardScale);

		pdual[11].add(vertices[10],vertices[13]);
		pdual[11].add(vertices[16]);
		pdual[11].add(vertices[14]);
		pdual[11].add(vertices[17]);
		pdual[11].multScalar((double)1/5);

		pdual[11].multScalar(inwardScale);

		dualvertices.setVertex(0,pdual[0]);
		dualvertices.setVertex(1,pdual[1]);
		dualvertices.setVertex(2,pdual[2]);
		dualvertices.setVertex(3,pdual[3]);
		dualvertices.setVertex(4,pdual[4]);
		dualvertices.setVertex(5,pdual[5]);
		dualvertices.setVertex(6,pdual[6]);
		dualvertices.setVertex(7,pdual[7]);
		dualvertices.setVertex(8,pdual[8]);
		dualvertices.setVertex(9,pdual[9]);
		dualvertices.setVertex(10,pdual[10]);
		dualvertices.setVertex(11,pdual[11]);
	}

		// Icosahedron centroids divide by three, one per triangular face, twenty in all.
		if(solidName.equals(icosahedron_trans[idiom])){
		
		pdual[0] = new PdVector(0,0,0);
		pdual[1] = new PdVector(0,0,0);
		pdual[2] = new PdVector(0,0,0);
		pdual[3] = new PdVector(0,0,0);		 
		pdual[4] = new PdVector(0,0,0);
		pdual[5] = new PdVector(0,0,0);
		pdual[6] = new PdVector(0,0,0);
		pdual[7] = new PdVector(0,0,0);
		pdual[8] = new PdVector(0,0,0);
		pdual[9] = new PdVector(0,0,0);		 
		pdual[10] = new PdVector(0,0,0);
		pdual[11] = new PdVector(0,0,0);

		pdual[12] = new PdVector(0,0,0);
		pdual[13] = new PdVector(0,0,0);
		pdual[14] = new PdVector(0,0,0);
		pdual[15] = new PdVector(0,0,0);		 
		pdual[16] = new PdVector(0,0,0);
		pdual[17] = new PdVector(0,0,0);
		pdual[18] = new PdVector(0,0,0);
		pdual[19] = new PdVector(0,0,0);

		double inwardScale = 0.985;

		pdual[0].add(vertices[0],vertices[4]);
		pdual[0].add(vertices[8]);
		pdual[0].multScalar((double)1/3);

		pdual[0].multScalar(inwardScale);

		pdual[1].add(vertices[8],vertices[0]);		
		pdual[1].add(vertices[3]);
		pdual[1].multScalar((double)1/3);

		pdual[1].multScalar(inwardScale);
		
		pdual[2].add(vertices[0],vertices[9]);
		pdual[2].add(vertices[3]);
		pdual[2].multScalar((double)1/3);

		pdual[2].multScalar(inwardScale);
		
		pdual[3].add(vertices[4],vertices[0]);
		pdual[3].add(vertices[7]);
		pdual[3].multScalar((double)1/3);

		pdual[3].multScalar(inwardScale);

		pdual[4].add(vertices[7],vertices[9]);
		pdual[4].add(vertices[0]);
		pdual[4].multScalar((double)1/3);

		pdual[4].multScalar(inwardScale);

		pdual[5].add(vertices[7],vertices[10]);		
		pdual[5].add(vertices[9]);
		pdual[5].multScalar((double)1/3);

		pdual[5].multScalar(inwardScale);

		pdual[6].add(vertices[10],vertices[6]);
		pdual[6].add(vertices[9]);
		pdual[6].multScalar((double)1/3);

		pdual[6].multScalar(inwardScale);

		pdual[7].add(vertices[6],vertices[3]);
		pdual[7].add(vertices[9]);
		pdual[7].multScalar((double)1/3);

		pdual[7].multScalar(inwardScale);

		pdual[8].add(vertices[6],vertices[5]);		
		pdual[8].add(vertices[3]);
		pdual[8].multScalar((double)1/3);

		pdual[8].multScalar(inwardScale);

		pdual[9].add(vertices[3],vertices[5]);
		pdual[9].add(vertices[8]);
		pdual[9].multScalar((double)1/3);

		pdual[9].multScalar(inwardScale);

		pdual[10].add(vertices[5],vertices[11]);
		pdual[10].add(vertices[8]);
		pdual[10].multScalar((double)1/3);

		pdual[10].multScalar(inwardScale);

		pdual[11].add(vertices[8],vertices[11]);		
		pdual[11].add(vertices[4]);
		pdual[11].multScalar((double)1/3);

		pdual[11].multScalar(inwardScale);

		pdual[12].add(vertices[11],vertices[4]);
		pdual[12].add(vertices[1]);
		pdual[12].multScalar((double)1/3);

		pdual[12].multScalar(inwardScale);

		pdual[13].add(vertices[4],vertices[1]);
		pdual[13].add(vertices[7]);
		pdual[13].multScalar((double)1/3);

		pdual[13].multScalar(inwardScale);

		pdual[14].add(vertices[1],vertices[10]);
		pdual[14].add(vertices[7]);
		pdual[14].multScalar((double)1/3);

		pdual[14].multScalar(inwardScale);

		pdual[15].add(vertices[10],vertices[2]);
		pdual[15].add(vertices[6]);
		pdual[15].multScalar((double)1/3);

		pdual[15].multScalar(inwardScale);

		pdual[16].add(vertices[6],vertices[2]);
		pdual[16].add(vertices[5]);
		pdual[16].multScalar((double)1/3);

		pdual[16].multScalar(inwardScale);

		pdual[17].add(vertices[2],vertices[5]);
		pdual[17].add(vertices[11]);
		pdual[17].multScalar((double)1/3);

		pdual[17].multScalar(inwardScale);

		pdual[18].add(vertices[10],vertices[1]);
		pdual[18].add(vertices[2]);
		pdual[18].multScalar((double)1/3);

		pdual[18].multScalar(inwardScale);

		pdual[19].add(vertices[1],vertices[2]);
		pdual[19].add(vertices[11]);
		pdual[19].multScalar((double)1/3);

		pdual[19].multScalar(inwardScale);


		dualvertices.setVertex(0,pdual[0]);
		dualvertices.setVertex(1,pdual[1]);
		dualvertices.setVertex(2,pdual[2]);
		dualvertices.setVertex(3,pdual[3]);
		dualvertices.setVertex(4,pdual[4]);
		dualvertices.setVertex(5,pdual[5]);
		dualvertices.setVertex(6,pdual[6]);
		dualvertices.setVertex(7,pdual[7]);
		dualvertices.setVertex(8,pdual[8]);
		dualvertices.setVertex(9,pdual[9]);
		dualvertices.setVertex(10,pdual[10]);
		dualvertices.setVertex(11,pdual[11]);

		dualvertices.setVertex(12,pdual[12]);
		dualvertices.setVertex(13,pdual[13]);
		dualvertices.setVertex(14,pdual[14]);
		dualvertices.setVertex(15,pdual[15]);
		dualvertices.setVertex(16,pdual[16]);
		dualvertices.setVertex(17,pdual[17]);
		dualvertices.setVertex(18,pdual[18]);
		dualvertices.setVertex(19,pdual[19]);
	}

	// Point size 3 with yellow colour makes the face centres stand out against the transparent
	// faces.
	dualvertices.setGlobalVertexColor(Color.YELLOW);
	dualvertices.setGlobalVertexSize(3.0);
	dualvertices.showVertexSizes(true);

	dual = new PgElementSet(3);

	// Counts are swapped relative to the solid: for the cube the dual has 8 triangular faces on 6
	// points.
	dual.setNumElements(numberOfVertices);
	dual.setNumVertices(numberOfElements);

	//
	// Conexoes do poliedro dual
	//
	if(solidName.equals(cube_trans[idiom])){
		dual.setVertex(0, pdual[0]);
		dual.setVertex(1, pdual[1]);
		dual.setVertex(2, pdual[2]);
		dual.setVertex(3, pdual[3]);
		dual.setVertex(4, pdual[4]);
		dual.setVertex(5, pdual[5]);

		// Each triangle joins the centres of the three cube faces around one corner: 0, 4, 1 are
		// the faces z=+H, y=+H and x=-H, which meet at corner (-H, H, H).
		dual.setElement(0,0,4,1);
		dual.setElement(1,0,1,5);
		dual.setElement(2,0,5,3);
		dual.setElement(3,0,3,4);
		dual.setElement(4,2,1,4);
		dual.setElement(5,2,5,1);
		dual.setElement(6,2,3,5);
		dual.setElement(7,2,4,3);
	}
	if(solidName.equals(tetrahedron_trans[idiom])){
		dual.setVertex(0, pdual[0]);
		dual.setVertex(1, pdual[1]);
		dual.setVertex(2, pdual[2]);
		dual.setVertex(3, pdual[3]);

		// Four triangles on the four face centres form the dual tetrahedron.
		dual.setElement(0,0,1,2);
		dual.setElement(1,0,1,3);
		dual.setElement(2,1,2,3);
		dual.setElement(3,2,0,3);
	}
	if(solidName.equals(octahedron_trans[idiom])){
		dual.setVertex(0, pdual[0]);
		dual.setVertex(1, pdual[1]);
		dual.setVertex(2, pdual[2]);
		dual.setVertex(3, pdual[3]);
		dual.setVertex(4, pdual[4]);
		dual.setVertex(5, pdual[5]);
		dual.setVertex(6, pdual[6]);
		dual.setVertex(7, pdual[7]);
		// Each quadrilateral joins the four face centres around one octahedron vertex, giving the
		// dual cube; the indices follow pdual, built from the local vertices array.
		dual.setElement(0,0,1,2,3);
		dual.setElement(1,0,4,5,1);
		dual.setElement(2,1,5,6,2);
		dual.setElement(3,6,2,3,7);
		dual.setElement(4,3,7,4,0);
		dual.setElement(5,4,5,6,7);								
	}
	if(solidName.equals(dodecahedron_trans[idiom])){
		dual.setVertex(0, pdual[0]);
		dual.setVertex(1, pdual[1]);
		dual.setVertex(2, pdual[2]);
		dual.setVertex(3, pdual[3]);
		dual.setVertex(4, pdual[4]);
		dual.setVertex(5, pdual[5]);
		dual.setVertex(6, pdual[6]);
		dual.setVertex(7, pdual[7]);
		dual.setVertex(8, pdual[8]);
		dual.setVertex(9, pdual[9]);
		dual.setVertex(10,pdual[10]);
		dual.setVertex(11,pdual[11]);

		// Twenty triangles, one for each dodecahedron vertex, each joining the centres of the
		// three pentagons that meet there, forming the dual icosahedron.
		dual.setElement(0,0,1,2);
		dual.setElement(1,2,1,4);
		dual.setElement(2,2,4,7);

		dual.setElement(3,4,7,11);
		dual.setElement(4,7,11,8);
		dual.setElement(5,11,8,10);
		dual.setElement(6,6,8,10);
		dual.setElement(7,7,8,5);
		
		dual.setElement(8,2,7,5);		
		dual.setElement(9,2,5,0);		
		dual.setElement(10,8,6,5);		
		dual.setElement(11,5,0,6);		
		dual.setElement(12,0,6,3);		
		dual.setElement(13,6,3,10);	

		dual.setElement(14,0,1,3);
		dual.setElement(15,3,10,9);
		dual.setElement(16,9,10,11);
		dual.setElement(17,9,3,1);
		dual.setElement(18,9,1,4);
		dual.setElement(19,9,4,11);		
	}

	if(solidName.equals(icosahedron_trans[idiom])){
		dual.setVertex(0, pdual[0]);
		dual.setVertex(1, pdual[1]);
		dual.setVertex(2, pdual[2]);
		dual.setVertex(3, pdual[3]);
		dual.setVertex(4, pdual[4]);
		dual.setVertex(5, pdual[5]);
		dual.setVertex(6, pdual[6]);
		dual.setVertex(7, pdual[7]);
		dual.setVertex(8, pdual[8]);
		dual.setVertex(9, pdual[9]);
		dual.setVertex(10,pdual[10]);
		dual.setVertex(11,pdual[11]);

		dual.setVertex(12, pdual[12]);
		dual.setVertex(13, pdual[13]);
		dual.setVertex(14, pdual[14]);
		dual.setVertex(15, pdual[15]);
		dual.setVertex(16, pdual[16]);
		dual.setVertex(17, pdual[17]);
		dual.setVertex(18, pdual[18]);
		dual.setVertex(19, pdual[19]);

		// Twelve pentagons, one per icosahedron vertex, each cycling through the centres of the
		// five triangles around it, forming the dual dodecahedron.
		PiVector elementA = new PiVector(5);
		
		elementA.setEntry(0,1);
		elementA.setEntry(1,9);
		elementA.setEntry(2,10);	
		elementA.setEntry(3,11);
		elementA.setEntry(4,0);

		dual.setElement(0, elementA);

		PiVector elementB = new PiVector(5);

		elementB.setEntry(0,1);
		elementB.setEntry(1,0);
		elementB.setEntry(2,3);
		elementB.setEntry(3,4);
		elementB.setEntry(4,2);

		dual.setElement(1,elementB);

		PiVector elementC = new PiVector(5);

		elementC.setEntry(0,0);
		elementC.setEntry(1,11);
		elementC.setEntry(2,12);
		elementC.setEntry(3,13);
		elementC.setEntry(4,3);

		dual.setElement(2, elementC);

		PiVector elementD = new PiVector(5);

		elementD.setEntry(0,1);
		elementD.setEntry(1,2);
		elementD.setEntry(2,7);
		elementD.setEntry(3,8);
		elementD.setEntry(4,9);

		dual.setElement(3,elementD);

		PiVector elementE = new PiVector(5);

		elementE.setEntry(0,3);
		elementE.setEntry(1,13);
		elementE.setEntry(2,14);
		elementE.setEntry(3,5);
		elementE.setEntry(4,4);

		dual.setElement(4, elementE);

		PiVector elementF = new PiVector(5);

		elementF.setEntry(0,11);
		elementF.setEntry(1,10);
		elementF.setEntry(2,17);
		elementF.setEntry(3,19);
		elementF.setEntry(4,12);

		dual.setElement(5, elementF);

		PiVector elementG = new PiVector(5);

		elementG.setEntry(0,17);
		elementG.setEntry(1,10);
		elementG.setEntry(2,9);
		elementG.setEntry(3,8);
		elementG.setEntry(4,16);

		dual.setElement(6, elementG);

		PiVector elementH = new PiVector(5);

		elementH.setEntry(0,16);
		elementH.setEntry(1,15);
		elementH.setEntry(2,18);
		elementH.setEntry(3,19);
		elementH.setEntry(4,17);

		dual.setElement(7, elementH);

		PiVector elementI = new PiVector(5);

		elementI.setEntry(0,18);
		elementI.setEntry(1,14);
		elementI.setEntry(2,13);
		elementI.setEntry(3,12);
		elementI.setEntry(4,19);

		dual.setElement(8,elementI);

		PiVector elementJ = new PiVector(5);

		elementJ.setEntry(0,6);
		elementJ.setEntry(1,5);
		elementJ.setEntry(2,14);
		elementJ.setEntry(3,18);
		elementJ.setEntry(4,15);

		dual.setElement(9, elementJ);

		PiVector elementK = new PiVector(5);

		elementK.setEntry(0,15);
		elementK.setEntry(1,16);
		elementK.setEntry(2,8);
		elementK.setEntry(3,7);
		elementK.setEntry(4,6);

		dual.setElement(10, elementK);

		PiVector elementL = new PiVector(5);

		elementL.setEntry(0,4);
		elementL.setEntry(1,5);
		elementL.setEntry(2,6);
		elementL.setEntry(3,7);
		elementL.setEntry(4,2);

		dual.setElement(11, elementL);
	}


	// Same half-transparent style as the solid, in yellow to tell the dual apart.
	dual.setTransparency(0.5);
	dual.showVertices(true);
	dual.showTransparency(true);

	dual.showElementColors(true);
	dual.showElements(true);
	dual.showEdges(true);

	dual.showVertexOutline(true);

	// Cor das faces do poliedro dual
	dual.setGlobalElementColor(Color.YELLOW);

	// Tetrahedron on corners 0, 2, 5 and 7: (H,H,H), (-H,-H,H), (-H,H,-H), (H,-H,-H). Any two
	// differ in exactly two coordinates, so every edge is a face diagonal of length 2H√2 ≈ 8.165.
	if(solidName.equals(cube_trans[idiom])){
		tetrahedron_ic = new PgElementSet(3);
		tetrahedron_ic.setNumElements(4);
		tetrahedron_ic.setNumVertices(4);
	
		tetrahedron_ic.setVertex(0, vertices[0]);
		tetrahedron_ic.setVertex(1, vertices[2]);
		tetrahedron_ic.setVertex(2, vertices[5]);
		tetrahedron_ic.setVertex(3, vertices[7]);
	
		// Four triangles, each leaving out one of the four corners.
		tetrahedron_ic.setElement(0,0,3,2);
		tetrahedron_ic.setElement(1,0,2,1);
		tetrahedron_ic.setElement(2,3,0,1);
		tetrahedron_ic.setElement(3,1,2,3);
				
		tetrahedron_ic.setTransparency(0.5);
		tetrahedron_ic.showVertices(true);
		tetrahedron_ic.showTransparency(true);
		
		tetrahedron_ic.showElementColors(true);
		tetrahedron_ic.showElements(true);
		tetrahedron_ic.showEdges(true);
		
		tetrahedron_ic.showVertexOutline(true);
		
		// Cor das faces do poliedro tetrahedron_ic
		tetrahedron_ic.setGlobalElementColor(Color.CYAN);
		}
	if(solidName.equals(octahedron_trans[idiom])){
		// invPHI ≈ 0.618 = 1/φ. Each point below lies on one of the octahedron's 12 edges and
		// divides it in the golden ratio. io_1 ≈ (1.91, 3.09, 0) has x + y = R, so it sits on the
		// edge from (R,0,0) to (0,R,0).
		double invPHI = (Math.sqrt(5)-1)/2;
		
		// Twelve vertices, one on each octahedron edge, and twenty triangular faces.
		icosahedron_io = new PgElementSet(3);
		icosahedron_io.setNumElements(20);
		icosahedron_io.setNumVertices(12);
	
		PdVector io_1 = new PdVector(R - R*invPHI,R*invPHI,0);	
		PdVector io_2 = new PdVector(R*invPHI - R,R*invPHI,0);
		PdVector io_3 = new PdVector(R*invPHI - R,-R*invPHI,0);
		PdVector io_4 = new PdVector(R - R*invPHI,-R*invPHI,0);

		PdVector io_5 = new PdVector(0,R - R*invPHI,R*invPHI);	
		PdVector io_6 = new PdVector(0,R*invPHI - R,R*invPHI);
		PdVector io_7 = new PdVector(0,R*invPHI - R,-R*invPHI);
		PdVector io_8 = new PdVector(0,R - R*invPHI,-R*invPHI);

		PdVector io_9 = new PdVector(R*invPHI,0,R - R*invPHI);	
		PdVector io_10 = new PdVector(R*invPHI,0,R*invPHI - R);
		PdVector io_11 = new PdVector(-R*invPHI,0,R*invPHI - R);
		PdVector io_12 = new PdVector(-R*invPHI,0,R - R*invPHI);

		// The same 1.5 % inward pull as the dual points, applied to all twelve edge points.
		double inwardScale = 0.985;

		io_1.multScalar(inwardScale);
		io_2.multScalar(inwardScale);
		io_3.multScalar(inwardScale);		
		io_4.multScalar(inwardScale);

		io_5.multScalar(inwardScale);
		io_6.multScalar(inwardScale);		
		io_7.multScalar(inwardScale);
		io_8.multScalar(inwardScale);

		io_9.multScalar(inwardScale);
		io_10.multScalar(inwardScale);
		io_11.multScalar(inwardScale);
		io_12.multScalar(inwardScale);

		icosahedron_io.setVertex(0, io_1);
		icosahedron_io.setVertex(1, io_2);
		icosahedron_io.setVertex(2, io_3);
		icosahedron_io.setVertex(3, io_4);

		icosahedron_io.setVertex(4, io_5);
		icosahedron_io.setVertex(5, io_6);
		icosahedron_io.setVertex(6, io_7);
		icosahedron_io.setVertex(7, io_8);

		icosahedron_io.setVertex(8, io_9);
		icosahedron_io.setVertex(9, io_10);
		icosahedron_io.setVertex(10, io_11);
		icosahedron_io.setVertex(11, io_12);

		// Labels start at G, after the A to F used for the octahedron's own vertices.
		icosahedron_io.getVertex(0).setName(alphabet[6]);
		icosahedron_io.getVertex(1).setName(alphabet[7]);

		icosahedron_io.getVertex(2).setName(alphabet[8]);
		icosahedron_io.getVertex(3).setName(alphabet[9]);

		icosahedron_io.getVertex(4).setName(alphabet[11]);
		icosahedron_io.getVertex(5).setName(alphabet[12]);

		icosahedron_io.getVertex(6).setName(alphabet[13]);
		icosahedron_io.getVertex(7).setName(alphabet[14]);

		icosahedron_io.getVertex(8).setName(alphabet[15]);
		icosahedron_io.getVertex(9).setName(alphabet[16]);
		icosahedron_io.getVertex(10).setName(alphabet[18]);
		icosahedron_io.getVertex(11).setName(alphabet[19]);

		// Twenty triangles over the twelve edge points; the vertex numbers are positions in the
		// io_1 to io_12 list minus one.
		icosahedron_io.setElement(0,0,1,4);
		icosahedron_io.setElement(1,0,7,1);
		icosahedron_io.setElement(2,1,7,10);
		icosahedron_io.setElement(3,1,10,11);
		icosahedron_io.setElement(4,1,11,4);

		icosahedron_io.setElement(5,0,4,8);
		icosahedron_io.setElement(6,0,8,9);
		icosahedron_io.setElement(7,0,9,7);

		icosahedron_io.setElement(8,8,9,3);
		icosahedron_io.setElement(9,8,3,5);
		icosahedron_io.setElement(10,8,5,4);

		icosahedron_io.setElement(11,5,4,11);
		icosahedron_io.setElement(12,5,11,2);
		icosahedron_io.setElement(13,5,2,3);

		icosahedron_io.setElement(14,7,9,6);
		icosahedron_io.setElement(15,7,6,10);
		icosahedron_io.setElement(16,6,10,2);
		icosahedron_io.setElement(17,6,2,3);

		icosahedron_io.setElement(18,2,11,10);
		icosahedron_io.setElement(19,9,6,3);
							
		icosahedron_io.setTransparency(0.5);
		icosahedron_io.showVertices(true);
		icosahedron_io.showTransparency(true);
		
		icosahedron_io.showElementColors(true);
		icosahedron_io.showElements(true);
		icosahedron_io.showEdges(true);
		
		icosahedron_io.showVertexOutline(true);
		
		// Cor das faces do poliedro icosahedron_io
		icosahedron_io.setGlobalElementColor(Color.CYAN);
	}
	// For the dodecahedron: three golden rectangles on dual points, plus a cube and a tetrahedron
	// on the dodecahedron's own vertices.
	if(solidName.equals(dodecahedron_trans[idiom])){
	//
	// Desenha os retangulos aureos classicos vivendo dentro do poliedro dual
	//
	goldenrectangle1 = new PgElementSet(3);

	goldenrectangle1.setNumElements(1);
	goldenrectangle1.setNumVertices(4);
		
	// Corners are scaled face centroids taken from pdual, so this rectangle sits inside the dual
	// icosahedron rather than on the dodecahedron's vertices.
	goldenrectangle1.setVertex(0, pdual[4]);
	goldenrectangle1.setVertex(1, pdual[10]);
	goldenrectangle1.setVertex(2, pdual[6]);
	goldenrectangle1.setVertex(3, pdual[2]);
	
	PiVector golden1 = new PiVector(4);

	golden1.setEntry(0,0);
	golden1.setEntry(1,1);
	golden1.setEntry(2,2);
	golden1.setEntry(3,3);

	goldenrectangle1.setElement(0,golden1);
	
	goldenrectangle1.setTransparency(0.5);
	goldenrectangle1.showVertices(true);
	goldenrectangle1.showTransparency(true);
	
	goldenrectangle1.showElementColors(true);
	goldenrectangle1.showElements(true);
	goldenrectangle1.showEdges(true);
	
	goldenrectangle1.showVertexOutline(true);

	// Each of the three rectangles gets its own colour so they can be told apart where they cross.
	goldenrectangle1.setGlobalElementColor(new Color(192,103,126));
	
	goldenrectangle2 = new PgElementSet(3);
	
	goldenrectangle2.setNumElements(1);
	goldenrectangle2.setNumVertices(4);
			
	goldenrectangle2.setVertex(0, pdual[0]);
	goldenrectangle2.setVertex(1, pdual[5]);
	goldenrectangle2.setVertex(2, pdual[11]);
	goldenrectangle2.setVertex(3, pdual[9]);
	
	PiVector golden2 = new PiVector(4);

	golden2.setEntry(0,0);
	golden2.setEntry(1,1);
	golden2.setEntry(2,2);
	golden2.setEntry(3,3);
	
	goldenrectangle2.setElement(0,golden2);
	
	goldenrectangle2.setTransparency(0.5);
	goldenrectangle2.showVertices(true);
	goldenrectangle2.showTransparency(true);
		
	goldenrectangle2.showElementColors(true);
	goldenrectangle2.showElements(true);
	goldenrectangle2.showEdges(true);
		
	goldenrectangle2.showVertexOutline(true);

	goldenrectangle2.setGlobalElementColor(Color.blue);

	goldenrectangle3 = new PgElementSet(3);
	
	goldenrectangle3.setNumElements(1);
	goldenrectangle3.setNumVertices(4);
			
	goldenrectangle3.setVertex(0, pdual[8]);
	goldenrectangle3.setVertex(1, pdual[7]);
	goldenrectangle3.setVertex(2, pdual[1]);
	goldenrectangle3.setVertex(3, pdual[3]);
	
	PiVector golden3 = new PiVector(4);

	golden3.setEntry(0,0);
	golden3.setEntry(1,1);
	golden3.setEntry(2,2);
	golden3.setEntry(3,3);
	
	goldenrectangle3.setElement(0,golden3);
	
	goldenrectangle3.setTransparency(0.5);
	goldenrectangle3.showVertices(true);
	goldenrectangle3.showTransparency(true);
	
	goldenrectangle3.showElementColors(true);
	goldenrectangle3.showElements(true);
	goldenrectangle3.showEdges(true);
	
	goldenrectangle3.showVertexOutline(true);

	goldenrectangle3.setGlobalElementColor(new Color(255,144,0));

	//
	// Desenha o segundo cubo vivendo dentro do dodecahedro regular
	//

	cube_id = new PgElementSet(3);
	
	cube_id.setNumElements(6);
	cube_id.setNumVertices(8);

	//Vertices do dodecaedro usados nesse cubo de maneira que se tenha perfeicao
	//no alinhamento da dimensao do cubo
	cube_id.setVertex(0, vertices[5]);
	// The eight vertices chosen here are exactly (±S,±S,±S), so cube_id is a cube of edge 2S ≈
	// 5.774 sharing those eight vertices with the dodecahedron.
	cube_id.setVertex(1, vertices[7]);
	cube_id.setVertex(2, vertices[2]);
	cube_id.setVertex(3, vertices[0]);
	cube_id.setVertex(4, vertices[12]);
	cube_id.setVertex(5, vertices[13]);
	cube_id.setVertex(6, vertices[17]);
	cube_id.setVertex(7, vertices[15]);
		
	// Faces of cube_id: 0 is z=+S, 1 is z=-S, 2 is y=+S, 3 is y=-S, 4 is x=-S and 5 is x=+S,
	// written in terms of cube_id's own indices 0 to 7.
	PiVector id1 = new PiVector(4);

	id1.setEntry(0,0);
	id1.setEntry(1,1);
	id1.setEntry(2,2);
	id1.setEntry(3,3);

	cube_id.setElement(0,id1);

	PiVector id2 = new PiVector(4);

	id2.setEntry(0,4);
	id2.setEntry(1,5);
	id2.setEntry(2,6);
	id2.setEntry(3,7);

	cube_id.setElement(1,id2);

	PiVector id3 = new PiVector(4);

	id3.setEntry(0,4);
	id3.setEntry(1,0);
	id3.setEntry(2,3);
	id3.setEntry(3,7);

	cube_id.setElement(2,id3);

	PiVector id4 = new PiVector(4);

	id4.setEntry(0,5);
	id4.setEntry(1,1);
	id4.setEntry(2,2);
	id4.setEntry(3,6);

	cube_id.setElement(3,id4);

	PiVector id5 = new PiVector(4);

	id5.setEntry(0,4);
	id5.setEntry(1,0);
	id5.setEntry(2,1);
	id5.setEntry(3,5);

	cube_id.setElement(4,id5);

	PiVector id6 = new PiVector(4);

	id6.setEntry(0,7);
	id6.setEntry(1,3);
	id6.setEntry(2,2);
	id6.setEntry(3,6);

	cube_id.setElement(5,id6);
	
	cube_id.setTransparency(0.5);
	cube_id.showVertices(true);
	cube_id.showTransparency(true);
	
	cube_id.showElementColors(true);
	cube_id.showElements(true);
	cube_id.showEdges(true);
	
	cube_id.showVertexOutline(true);
	
	cube_id.setGlobalElementColor(Color.cyan);

	//
	// Desenha o Tetraedro vivendo no Dodecaedro
	//
	tetrahedron_id = new PgElementSet(3);
		
	tetrahedron_id.setNumElements(4);
	tetrahedron_id.setNumVertices(4);
			
	// Corners (S,-S,-S), (-S,S,-S), (-S,-S,S) and (S,S,S) are alternate corners of cube_id, so the
	// tetrahedron's edges are face diagonals of that cube.
	tetrahedron_id.setVertex(0, vertices[17]);
	tetrahedron_id.setVertex(1, vertices[12]);
	tetrahedron_id.setVertex(2, vertices[7]);
	tetrahedron_id.setVertex(3, vertices[0]);
	
	PiVector id7 = new PiVector(3);

	id7.setEntry(0,0);
	id7.setEntry(1,1);
	id7.setEntry(2,2);
		
	tetrahedron_id.setElement(0,id7);
	
	PiVector id8 = new PiVector(3);

	id8.setEntry(0,0);
	id8.setEntry(1,3);
	id8.setEntry(2,1);
	
	tetrahedron_id.setElement(1,id8);

	PiVector id9 = new PiVector(3);

	id9.setEntry(0,1);
	id9.setEntry(1,3);
	id9.setEntry(2,2);

	tetrahedron_id.setElement(2,id9);

	PiVector id10 = new PiVector(3);

	id10.setEntry(0,2);
	id10.setEntry(1,3);
	id10.setEntry(2,0);

	tetrahedron_id.setElement(3,id10);
	
	tetrahedron_id.setTransparency(0.5);
	tetrahedron_id.showVertices(true);
	tetrahedron_id.showTransparency(true);
		
	tetrahedron_id.showElementColors(true);
	tetrahedron_id.showElements(true);
	tetrahedron_id.showEdges(true);
		
	tetrahedron_id.showVertexOutline(true);
	
	tetrahedron_id.setGlobalElementColor(Color.green);
	}
	// For the icosahedron the rectangles use its own vertices.
	if(solidName.equals(icosahedron_trans[idiom])){
	//
	// Desenha os retangulos aureos classicos vivendo dentro do icosaedro
	//
	goldenrectangle1 = new PgElementSet(3);

	goldenrectangle1.setNumElements(1);
	goldenrectangle1.setNumVertices(4);
		
	// Corners 11 and 9 are negatives of each other, as are 4 and 6, so the quad is a parallelogram
	// with equal diagonals, a rectangle. With S ≈ 1.625 the sides are 2φS ≈ 5.257 and 2φ²S ≈
	// 8.506, ratio φ ≈ 1.618.
	goldenrectangle1.setVertex(0, vertices[11]);
	goldenrectangle1.setVertex(1, vertices[4]);
	goldenrectangle1.setVertex(2, vertices[9]);
	goldenrectangle1.setVertex(3, vertices[6]);
	
	PiVector golden1 = new PiVector(4);

	golden1.setEntry(0,0);
	golden1.setEntry(1,1);
	golden1.setEntry(2,2);
	golden1.setEntry(3,3);

	goldenrectangle1.setElement(0,golden1);
	
	goldenrectangle1.setTransparency(0.5);
	goldenrectangle1.showVertices(true);
	goldenrectangle1.showTransparency(true);
	
	goldenrectangle1.showElementColors(true);
	goldenrectangle1.showElements(true);
	goldenrectangle1.showEdges(true);
	
	goldenrectangle1.showVertexOutline(true);

	goldenrectangle1.setGlobalElementColor(new Color(192,103,126));
	
	goldenrectangle2 = new PgElementSet(3);
	
	goldenrectangle2.setNumElements(1);
	goldenrectangle2.setNumVertices(4);
			
	// Vertices 1 and 3 are opposite, as are 10 and 8, giving a second rectangle of the same φ
	// proportions.
	goldenrectangle2.setVertex(0, vertices[1]);
	goldenrectangle2.setVertex(1, vertices[10]);
	goldenrectangle2.setVertex(2, vertices[3]);
	goldenrectangle2.setVertex(3, vertices[8]);
	
	PiVector golden2 = new PiVector(4);

	golden2.setEntry(0,0);
	golden2.setEntry(1,1);
	golden2.setEntry(2,2);
	golden2.setEntry(3,3);
	
	goldenrectangle2.setElement(0,golden2);
	
	goldenrectangle2.setTransparency(0.5);
	goldenrectangle2.showVertices(true);
	goldenrectangle2.showTransparency(true);
		
	goldenrectangle2.showElementColors(true);
	goldenrectangle2.showElements(true);
	goldenrectangle2.showEdges(true);
		
	goldenrectangle2.showVertexOutline(true);

	goldenrectangle2.setGlobalElementColor(Color.blue);

	goldenrectangle3 = new PgElementSet(3);
	
	goldenrectangle3.setNumElements(1);
	goldenrectangle3.setNumVertices(4);
			
	// Vertices 2 and 0 are opposite, as are 5 and 7, giving the third rectangle.
	goldenrectangle3.setVertex(0, vertices[2]);
	goldenrectangle3.setVertex(1, vertices[5]);
	goldenrectangle3.setVertex(2, vertices[0]);
	goldenrectangle3.setVertex(3, vertices[7]);
	
	PiVector golden3 = new PiVector(4);

	golden3.setEntry(0,0);
	golden3.setEntry(1,1);
	golden3.setEntry(2,2);
	golden3.setEntry(3,3);
	
	goldenrectangle3.setElement(0,golden3);
	
	goldenrectangle3.setTransparency(0.5);
	goldenrectangle3.showVertices(true);
	goldenrectangle3.showTransparency(true);
	
	goldenrectangle3.showElementColors(true);
	goldenrectangle3.showElements(true);
	goldenrectangle3.showEdges(true);
	
	goldenrectangle3.showVertexOutline(true);

	goldenrectangle3.setGlobalElementColor(new Color(255,144,0));
	}

	// Arrow whose tip marks the picked point on the circumscribed sphere; only the tip gets a
	// vertex colour.
	picked_point = new PgPolygon(3);	
	picked_point.setName("Picked Point");
	
	picked_point.setNumVertices(2);
	picked_point.showVertices(true);
	picked_point.setVertexColor(1,Color.BLACK);
	picked_point.showVertexColors(true);

	picked_point.setGlobalEdgeColor(Color.BLACK);
	// Tail fixed at the origin; the pick handlers move only vertex 1.
	picked_point.setVertex(0, 0,0,0);

	//Ponto inicial arbitrario escolhido
	double polar = 0.5* Math.PI;
	double azimut = 0.5* Math.PI;
	
	// With polar = azimut = π/2 the start point works out to approximately (0, 0, R) = (0, 0, 5),
	// the top of the sphere, since cos(π/2) is nearly zero.
	double c1 = R * Math.cos(polar) * Math.cos(azimut);
	double c2 = R * Math.cos(polar) * Math.sin(azimut);
	double c3 = R * Math.sin(polar);
	
	picked_point.setVertex(1, c1,c2,c3);

	// The tail gets an empty label and the tip the label "e", both shown in black at size 20.
	picked_point.getVertex(0).setName("");
	picked_point.getVertex(1).setName("e");

	picked_point.setLabelColor(0,Color.BLACK);
	picked_point.setLabelColor(1,Color.BLACK);
	
	picked_point.setLabelSize(0, 20);	
	picked_point.setLabelSize(1, 20);
	
	picked_point.showVertexLabels(true);
	
	picked_point.showPolygonEndArrow(true);

	// Cross product of the z axis with the tip position: a vector perpendicular to both, which
	// updateCutPlane uses as the axis that carries the z-plane onto the plane normal to the tip.
	rotationAxis = PdVector.crossNew(
            new PdVector(0,0,1),
            new PdVector(picked_point.getVertex(1).getEntry(0),
                       		picked_point.getVertex(1).getEntry(1),
                       		picked_point.getVertex(1).getEntry(2)) );
	
	rotationAxis.normalize(); // rotation axis
	
	// Initial cut plane: the square with corners (±R, ±R, 0), side 10, wide enough to span the
	// circumscribed sphere's equator.
	cutplane = new PgElementSet(3);
	cutplane.setNumElements(1);
	cutplane.setNumVertices(4);

	// Chute do vertices do plano de corte
	cutplane.setVertex(0, R,R,0);
	cutplane.setVertex(1, -R,R,0);
	cutplane.setVertex(2, -R,-R,0);
	cutplane.setVertex(3, R,-R,0);

	cutplane.setElement(0, 0,1,2,3);
	//Habilitando a cor de acordo com a lista de cores associadas ao conjunto de faces.
	cutplane.showElementColors(true);
	cutplane.showElements(true);
	cutplane.showEdges(true);
	
	cutplane.setGlobalElementColor(Color.BLUE);
	cutplane.setTransparency(0.7);
	cutplane.showTransparency(true);

	// Define a variavel de controle do plano de corte.
	translation_factor = new PuDouble("Translação:", this);
	// Offset range [-R, R] lets the plane sweep from one side of the circumscribed sphere to the
	// other; 0.1 and 0.2 are the small and large step sizes.
	translation_factor.setDefBounds(-R,R,0.1,0.2);
	translation_factor.setDefValue(0.0);
	translation_factor.init();
	// Created disabled, as are the other two sliders, so it starts inactive.
	translation_factor.setEnabled(false);
	translation_factor.setEnabledConfigButton(false);

	// Define a variavel de controle do nivel de achatamento.
	flatten_level = new PuInteger("Nível:",this);
	// Flattening slider from 0 to 100 with steps 2 and 4, starting at 0, also disabled at
	// creation.
	flatten_level.setDefBounds(0,100,2,4);
	flatten_level.setDefValue(0);
	flatten_level.init();
	flatten_level.setEnabled(false);
	flatten_level.setEnabledConfigButton(false);

	//Inicializando o tipo de modelagem 
	//VERSAO 4 - Punch
	m_modelingType = 4;
	
	//Valores arbitrarios de truncamento para encontro do melhor parametro
	m_parameterTrunc=0.3;
	// Initial values per type; they must lie inside the matching bounds below, for example 0.3
	// within [0.01, 0.5] for truncation.
	m_parameterStellate=1.0;
	m_parameterPunch = 0.6;
	
	//Valores minimos e maximos de varredura do grafico
	m_truncParamLowerBound=0.01;
	// Truncation range shared by types 1 and 3.
	m_truncParamUpperBound=0.5;

	//Valores minimo e maximo para o stellate
	m_stellateParamLowerBound=-5.0;
	// Stellation range [-5, 5].
	m_stellateParamUpperBound=5.0;

	//Valores minimo e maximo para o modelo punch
	m_punchParamLowerBound=0.0;
	// Punch range [0, 1].
	m_punchParamUpperBound=1.0;

	// Define a variavel de controle para modelagem do solido platonico.
	m_parameter = new PuDouble("Parâmetro:", this);
	// Because the starting type is 4, the shared slider starts with the punch bounds and value
	// 0.6; setModelingType later saves whatever bounds are on it under the type being left.
	m_parameter.setDefBounds(m_punchParamLowerBound, m_punchParamUpperBound, 0.01, 0.1);
	m_parameter.setDefValue(m_parameterPunch);
	m_parameter.init();
	m_parameter.setEnabled(false);
	m_parameter.setEnabledConfigButton(false);
}

/**
 * Repositions the cut plane for the current tip and translation, then clips the solid. Steps:
 * reset the base square, rotate each corner by the quaternion that takes z to the tip direction,
 * shift along the normal by translation_factor, and build the matching clip function and level.
 * Needs m_pwClip, picked_point and rotationAxis in place.
 */
public void updateCutPlane(){
	// Chute do vertices do plano de corte
	cutplane.setVertex(0, R,R,0);
	// The square is rewritten at z = 0 each call, so the rotation is applied to the base and not
	// to the previous result; without the reset every call would compound the rotations.
	cutplane.setVertex(1, -R,R,0);
	cutplane.setVertex(2, -R,-R,0);
	cutplane.setVertex(3, R,-R,0);

	// Unit normal of the cut plane, the tip direction; for a tip at (3, 0, 4) it is (0.6, 0, 0.8).
	PdVector normal2 = new PdVector(
            picked_point.getVertex(1).getEntry(0),
            picked_point.getVertex(1).getEntry(1),
            picked_point.getVertex(1).getEntry(2));

	normal2.normalize();

	PdVector v2 = new PdVector(0.0, 0.0, 1.0);
	// Angle between the normal and the z axis; multiplying by π/180 treats the result as degrees
	// and converts it to radians, for example 36.87° becomes 0.6435 for normal (0.6, 0, 0.8).
	double angle = PdVector.angle(normal2,v2)* Math.PI/180;

	// Rotation quaternions use half the angle: 0.6435 / 2 gives w1 ≈ 0.9487 and w2 ≈ 0.3162.
	double w1 = Math.cos(angle / 2);
	double w2 = Math.sin(angle / 2);

	// qRot is (cos θ/2, sin θ/2 · axis) and qRotInv the same with the vector part negated; with
	// rotationAxis = (0,1,0) and θ = 36.87° the pair turns (0,0,1) into (0.6, 0, 0.8).
	Quaternion qRot = new Quaternion(w1, w2 * rotationAxis.getEntry(0), w2
			* rotationAxis.getEntry(1), w2 * rotationAxis.getEntry(2));

	Quaternion qRotInv = new Quaternion(w1, -w2 * rotationAxis.getEntry(0), -w2
			* rotationAxis.getEntry(1), -w2 * rotationAxis.getEntry(2));

	Quaternion q1 = new Quaternion();
	Quaternion qSelectedVertex = new Quaternion();
	PdVector newvertex = new PdVector();
	
	// For each corner, q1 is set to qRot and multiplied by the corner, held as a pure-vector
	// quaternion, and then by qRotInv; the vector part of the product is the rotated corner.
	for(int i=0; i<cutplane.getNumVertices(); i++){
		//Atualizando as vertices da base
		qSelectedVertex.setComponent(0, cutplane.getVertex(i).getEntry(0), cutplane.getVertex(i).getEntry(1), cutplane.getVertex(i).getEntry(2));
		q1.setComponent(qRot);
		q1.multiply(qSelectedVertex);
		q1.multiply(qRotInv);

		//Alterando o vertice selecionado com rotacao e translacao
		newvertex.setEntry(0, normal2.getEntry(0));
		newvertex.setEntry(1, normal2.getEntry(1));
		newvertex.setEntry(2, normal2.getEntry(2));
		
		// The offset is t times the unit normal, so the centre of the square moves to t·n and
		// every corner satisfies n·x = t, the same level later given to the clipper.
		newvertex.multScalar(translation_factor.getValue());
		newvertex.add(q1.getVectorPart());

		//Retomando a selecao vertex 
		cutplane.setVertex(i, newvertex);
	}
		
	//Visualiza o cutplane atualizado pela geometria selecionada.
	cutplane.update(cutplane);

	// Componentes da normal arredondadas para duas casas decimais
	double roundedA = Math.round(normal2.getEntry(0)*100);
	// Each normal component is rounded to two decimals before being written into text, for example
	// 0.57735 becomes 58 / 100 = 0.58.
	double A = roundedA/100;
	double roundedB = Math.round(normal2.getEntry(1)*100);
	double B = roundedB/100;
	double roundedC = Math.round(normal2.getEntry(2)*100);
	double C = roundedC/100;
	
	//Essa eh uma funcao que define a base de corte 
	if(A>0){
		// Sign is written explicitly in front of the absolute value; a component that is not
		// positive, including 0.0, produces "-0.0*u", which still evaluates to zero.
		m_defClipFunc=Double.toString(Math.abs(A))+"*u";
	}else{
		m_defClipFunc="-"+Double.toString(Math.abs(A))+"*u";
	}
	//	Essa eh mais uma funcao que define a base de corte 
	if(B>0){
		m_defClipFunc=m_defClipFunc+"+"+Double.toString(Math.abs(B))+"*v";
	}else{
		m_defClipFunc=m_defClipFunc+"-"+Double.toString(Math.abs(B))+"*v";
	}
	// Definindo o corte pela terceira dimensao.
	if(C>0){
		m_defClipFunc=m_defClipFunc+"+"+Double.toString(Math.abs(C))+"*w";
	}else{
		m_defClipFunc=m_defClipFunc+"-"+Double.toString(Math.abs(C))+"*w";
	}
	// The clipper receives the plane as function A·u + B·v + C·w and the translation as its level,
	// matching the plane drawn above up to the two-decimal rounding.
	m_pwClip.setFunction(m_defClipFunc);
	m_pwClip.setLevel(translation_factor.getValue());
	m_pwClip.clipAtFunction();

	// Atualizando o display de exibicao do solido platonico.
	platonic.update(platonic);
}


//Atribuicao do valor de modeling type
//Selecao de algumas possibilidades de modelar o Solido Platonico
//(1 e 3 - truncamento, 2 - stellate, 4 - punch)
public void setModelingType(int modType){
	//Condicao para salvar o valor do parametro que esta sendo usado no 
	//momento, para entao retomar esse valor ao clicar no outro radio button
	if(m_modelingType == 3)
	{
		// Before switching, the slider's current min and max are stored under the type being left
		// (types 1 and 3 share the truncation pair), so a later return restores them.
		m_truncParamUpperBound=m_parameter.getMax();
		m_truncParamLowerBound=m_parameter.getMin();
	}else if(m_modelingType == 1)
	{
		m_truncParamUpperBound=m_parameter.getMax();
		m_truncParamLowerBound=m_parameter.getMin();
	}else if(m_modelingType == 2)
	{
		m_stellateParamUpperBound=m_parameter.getMax();
		m_stellateParamLowerBound=m_parameter.getMin();
	}else if(m_modelingType == 4)
	{
		m_punchParamUpperBound=m_parameter.getMax();
		m_punchParamLowerBound=m_parameter.getMin();
	}

	// The new type's bounds and last value are loaded onto the shared slider; a modType other than
	// 1 to 4 leaves the slider unchanged but is still stored as the type.
	if(modType == 3)
	{
		m_parameter.setBounds(m_truncParamLowerBound, m_truncParamUpperBound);
		m_parameter.setValue(m_parameterTrunc);
	}else if(modType == 1)
	{
		m_parameter.setBounds(m_truncParamLowerBound, m_truncParamUpperBound);
		m_parameter.setValue(m_parameterTrunc);
	}else if(modType == 2)
	{
		m_parameter.setBounds(m_stellateParamLowerBound, m_stellateParamUpperBound);
		m_parameter.setValue(m_parameterStellate);
	}else if(modType == 4)
	{
		m_parameter.setBounds(m_punchParamLowerBound, m_punchParamUpperBound);
		m_parameter.setValue(m_parameterPunch);
	}

	// Assigned last because the save step above must still see the previous type.
	m_modelingType = modType;
}

/**
 * Shows the solid after the base class start; it also stores the display for later use.
 */
public void start(){

	super.start();
	
	// circumsphere is added before platonic and then selected and removed below, so after start it
	// is not part of what this method adds to the display.
	addGeometry(circumsphere);

	// Limpa geometria identificando vertices coincidentes, com tolerancia 1e-10.
	PwCleanMesh.identifyVertices(platonic, 1e-10);
		
	// Neighbour data is built after the duplicate vertices are merged with tolerance 1e-10, so
	// adjacency refers to the merged vertex indices.
	platonic.makeNeighbour();
	
	addGeometry(platonic);

	selectGeometry(circumsphere);
	removeGeometry(circumsphere);

	// Passing this matches none of the slider branches in update, so the call reaches the base
	// class update.
	update(this);

	disp=getDisplay();
}
	
//Metodo que atualiza em tempo real, o display 
public boolean update(Object event) {	
	
	// A null event is accepted and ignored.
	if (event == null)
		return true;
		
	// Translation slider changes move and re-clip the cutting plane.
	if(event == translation_factor) { 
		updateCutPlane();
		return true;
	}

	// For the cube and the tetrahedron face 0 is fixed while unfolding; the other solids leave the
	// unfolder's fixed face as it was.
	if (event == flatten_level){
		if(this.solidName.equals(cube_trans[idiom])){
			m_pwUnfold.setFixedElement(0);
		}
		if(this.solidName.equals(tetrahedron_trans[idiom])){
			m_pwUnfold.setFixedElement(0);
		}
		//Essa funcao eh a que eu preciso aqui para o Flat
		m_pwUnfold.flatten(flatten_level.getValue()/100.0); 
		//Atualizando o display de exibicao do platonic;
		platonic.update(platonic);
		// The division by 100.0 gives a fraction, for example 50 gives 0.5; an integer division by
		// 100 would give 0 for every value below 100.
		return true;
	}

	// Modeling slider: each branch first copies the saved geometry back into platonic, so a new
	// value replaces the previous effect instead of stacking on it; truncating at 0.3 then 0.4
	// gives the 0.4 cut of the saved solid.
	if(event == m_parameter)
	{				
		// Truncation types 1 and 3 share one parameter and call truncate with the trn_fill flag.
		if(m_modelingType == 1 || m_modelingType == 3)
		{	
			m_parameterTrunc = m_parameter.getValue();
			//Restaurou o platonic para evitar truncamentos sucessivos.
			platonic.copy(m_pwModel.getSavedGeometry());
			m_pwModel.truncate(platonic, m_parameterTrunc, trn_fill);
		}	
		// Punch records the value, sets the model's type to 4 and punches the restored solid.
		if(m_modelingType == 4)
		{
			m_parameterPunch = m_parameter.getValue();
			m_pwModel.setModelingType(4);
			platonic.copy(m_pwModel.getSavedGeometry());
			m_pwModel.punch(platonic, m_parameterPunch);
		}
		// Stellation records the value, sets the model's type to 2 and stellates the restored
		// solid.
		if(m_modelingType == 2)
		{
			m_parameterStellate = m_parameter.getValue();			
			m_pwModel.setModelingType(2);
			platonic.copy(m_pwModel.getSavedGeometry());
			m_pwModel.stellate(platonic, m_parameterStellate);
		}
		// One refresh after whichever branch ran.
		platonic.update(platonic);
		return true;
	}

	// Any other event goes to the base class.
	return super.update(event);
}
	
//Restauracao dos rotulos iniciais dos vertices do solido Platonico
public void restoreInitialConfiguration(){

// Each label array has exactly numberOfVertices entries for its solid (8, 4, 6, 20, 12), so the
// loop stays in range only when solidName and the counts come from the same init call.
if(this.solidName.equals(cube_trans[idiom])){
		String alphabet_abh[] = {"A", "B", "C", "D", "E", "F", "G", "H"};
		for (int i = 0; i < this.numberOfVertices; i++){
			platonic.getVertex(i).setName(alphabet_abh[i]);
		}
	}

	if(this.solidName.equals(tetrahedron_trans[idiom])){
		String alphabet_abd[] = {"A", "B", "C", "D"};
		for (int i = 0; i < this.numberOfVertices; i++){
			platonic.getVertex(i).setName(alphabet_abd[i]);
		}
	}

	// Octahedron labels follow platonic order, so the top vertex 0 is E, the equator is A to D and
	// the bottom is F.
	if(this.solidName.equals(this.octahedron_trans[idiom])){
		String alphabet_abf[] = {"E", "A", "B", "C", "D", "F"};
		for (int i = 0; i < this.numberOfVertices; i++){
			platonic.getVertex(i).setName(alphabet_abf[i]);
		}
	}

	if(this.solidName.equals(this.dodecahedron_trans[idiom])){
		// Dodecahedron labels are assigned by platonic index in this order; position 10 gets U and
		// position 15 gets L.
		String alphabet_abp[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "U", "V", "Q", "T", "S", "L", "M", "N", "O", "P"};
		for (int i = 0; i < this.numberOfVertices; i++){
			platonic.getVertex(i).setName(alphabet_abp[i]);
		}
	}

	if(this.solidName.equals(this.icosahedron_trans[idiom])){
		// Twelve icosahedron labels in platonic order, ending with L and M after J.
		String alphabet_abm[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "L", "M"};
		for (int i = 0; i < this.numberOfVertices; i++){
			platonic.getVertex(i).setName(alphabet_abm[i]);
		}
	}

	// Refresh so the new labels are drawn.
	platonic.update(platonic);
}

/**
 * Return the name of the interactor.
 */
public String getName() {
	// Name reported for this pick listener.
	return "EarthPicker";
}

/**
 * No action; this listener reacts to pickInitial and dragInitial.
 */
public void pickDisplay(PvPickEvent e) {
}
	
public void dragDisplay(PvPickEvent e) {
}
	
/**
 * Moves the picked point to the picked position projected onto the circumscribed sphere,
 * updates the rotation axis and the cutting plane.
 */
public void pickInitial(PvPickEvent e){
	
	// Picked position in world coordinates, projected onto the circumscribed sphere below.
	double x = e.getVertex().getEntry(0);
	double y = e.getVertex().getEntry(1);
	double z = e.getVertex().getEntry(2);
	/**
	 * Ajuste dos limites x,y,z para a esfera unitaria para o uso em computacao grafica
	*/
	double comp = Math.sqrt(x * x + y * y + z * z);
	double c1;
	double c2;
	double c3;

	// A pick exactly at the origin has no direction, and dividing by comp would give NaN, so a
	// fixed direction is used instead: polar π/4, azimut π/2 gives approximately (0, 3.536,
	// 3.536), and crossing z with it gives the axis (-1, 0, 0) after normalising.
	if(comp==0){
		// Chute inicial
		double polar = 0.25* Math.PI;
		double azimut = 0.5* Math.PI;

		c1 = R * Math.cos(polar) * Math.cos(azimut);
		c2 = R * Math.cos(polar) * Math.sin(azimut);
		c3 = R * Math.sin(polar);
		
		rotationAxis.setEntry(0, c1);
		rotationAxis.setEntry(1, c2);
		rotationAxis.setEntry(2, c3);
		
		PdVector normal1 = new PdVector(0, 0, 0);
		normal1.setEntry(0, 0.0);
		normal1.setEntry(1, 0.0);
		normal1.setEntry(2, 1.0);

		PdVector normal2 = new PdVector(0, 0, 0);
		normal2.setEntry(0, c1);
		normal2.setEntry(1, c2);
		normal2.setEntry(2, c3);

		rotationAxis.cross(normal1, normal2);
		rotationAxis.normalize();
	}else{	
		// Dividing by the length gives the unit direction; a pick at (3, 0, 4) gives (0.6, 0,
		// 0.8).
		c1 = x / comp;
		c2 = y / comp;
		c3 = z / comp;

		// These entries are replaced by the cross product below, which writes z × direction into
		// rotationAxis; for (0.6, 0, 0.8) that is (0, 0.6, 0), normalised to (0, 1, 0).
		rotationAxis.setEntry(0, c1);
		rotationAxis.setEntry(1, c2);
		rotationAxis.setEntry(2, c3);
		
		PdVector normal1 = new PdVector(0, 0, 0);
		normal1.setEntry(0, 0.0);
		normal1.setEntry(1, 0.0);
		normal1.setEntry(2, 1.0);

		PdVector normal2 = new PdVector(0, 0, 0);
		normal2.setEntry(0, c1);
		normal2.setEntry(1, c2);
		normal2.setEntry(2, c3);

		rotationAxis.cross(normal1, normal2);
		rotationAxis.normalize();
		
		//Inicialmente a esfera escolhida eh unitaria, logo ajusto com o valor do raio
		c1 = c1 * this.R;
		// Scaling the unit direction by R puts the tip on the circumscribed sphere, so the example
		// pick becomes (3, 0, 4).
		c2 = c2 * this.R;
		c3 = c3 * this.R;
	}

	// The arrow tip is moved first because updateCutPlane reads its normal from picked_point
	// vertex 1.
	picked_point.setVertex(1, c1,c2,c3);
	picked_point.update(picked_point);
		
	updateCutPlane();
}
	
/**
 * Same projection and axis computation as pickInitial, repeated on drag so the arrow and the
 * cutting plane follow the pointer.
 */
public void dragInitial(PvPickEvent e){
	double x = e.getVertex().getEntry(0);
	double y = e.getVertex().getEntry(1);
	double z = e.getVertex().getEntry(2);
	/**
	 * Ajuste dos limites x,y,z para a esfera unitaria para o uso em computacao grafica
	 */
	double comp = Math.sqrt(x * x + y * y + z * z);
	double c1;
	double c2;
	double c3;

	// Same fallback for a position at the origin as in pickInitial.
	if(comp==0){
		// Chute inicial
		double polar = 0.25* Math.PI;
		double azimut = 0.5* Math.PI;

		c1 = R * Math.cos(polar) * Math.cos(azimut);
		c2 = R * Math.cos(polar) * Math.sin(azimut);
		c3 = R * Math.sin(polar);
		
		rotationAxis.setEntry(0, c1);
		rotationAxis.setEntry(1, c2);
		rotationAxis.setEntry(2, c3);

		PdVector normal1 = new PdVector(0, 0, 0);
		normal1.setEntry(0, 0.0);
		normal1.setEntry(1, 0.0);
		normal1.setEntry(2, 1.0);

		PdVector normal2 = new PdVector(0, 0, 0);
		normal2.setEntry(0, c1);
		normal2.setEntry(1, c2);
		normal2.setEntry(2, c3);

		rotationAxis.cross(normal1, normal2);
		rotationAxis.normalize();
	}else{	
		c1 = x / comp;
		c2 = y / comp;
		c3 = z / comp;

		rotationAxis.setEntry(0, c1);
		rotationAxis.setEntry(1, c2);
		rotationAxis.setEntry(2, c3);
		
		PdVector normal1 = new PdVector(0, 0, 0);
		normal1.setEntry(0, 0.0);
		normal1.setEntry(1, 0.0);
		normal1.setEntry(2, 1.0);

		PdVector normal2 = new PdVector(0, 0, 0);
		normal2.setEntry(0, c1);
		normal2.setEntry(1, c2);
		normal2.setEntry(2, c3);

		rotationAxis.cross(normal1, normal2);
		rotationAxis.normalize();
		//Inicialmente a esfera escolhida eh unitaria, logo ajusto com o valor do raio
		c1 = c1 * R;
		c2 = c2 * R;
		c3 = c3 * R;
	}

	// Tip update followed by the cut plane update, in the same order as pickInitial.
	picked_point.setVertex(1, c1,c2,c3);
	picked_point.update(picked_point);
		
	updateCutPlane();
}
	
/**
 * The vertex and marking callbacks below do nothing in this listener.
 */
public void pickVertex(PgGeometryIf geom, int ivertex, PdVector vnew) {
}

public void dragVertex(PgGeometryIf geom, int ivertex, PdVector vnew) {
}

public void markVertices(PvPickEvent e) {
}

public void unmarkVertices(PvPickEvent e) {
}
}
