/*
 * Builds the inspector for a PjPlatonic project: a tab panel with four tabs (visualize, cut,
 * unfold, model) made of AWT checkboxes and embedded inspectors of the project's parameters.
 * Checkbox toggles become calls on the project's geometries and on its PwClip, PwUnfold and
 * PwModel workers. Every label comes from a two-entry array indexed by idiom, Portuguese first and
 * English second. init runs from the constructor and creates the empty tab panel; setParent must
 * follow, to bind the project, copy its idiom and fill the tabs. Until then, item events return
 * early. Cut, unfold and model are kept mutually exclusive: turning one on cancels whichever other
 * is active.
 */
import java.awt.Checkbox;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.geom.PgElementSet;
import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.objectGui.PsTabPanel;
import jv.project.PjProject_IP;

import jvx.geom.PwClip;
import jvx.geom.PwModel;
import jvx.geom.PwUnfold;

/**
 * Registers itself as the ItemListener of every checkbox it builds, so all checkbox logic meets in
 * itemStateChanged.
 */
public class PjPlatonic_IP extends PjProject_IP implements ActionListener, ItemListener
{
	/**
	 * The project this inspector drives, set by setParent; it stays null before that, and both
	 * listeners test for null before using it.
	 */
	protected PjPlatonic
		m_pjPlatonic;
		
	/**
	 * The solid-specific boxes (viewTetrahedronICCB, viewIcosahedronIOCB, the three
	 * golden-rectangle boxes, viewcubeidCB and viewtetrahedronidCB) are created only for the
	 * matching solid and otherwise stay null.
	 */
	protected Checkbox
	      viewElementsCB,
	      viewEdgesCB,
	      viewVerticesCB,
	      viewCircumsphereCB,
	      viewInsphereCB,
	      viewDualCB,
	      viewTetrahedronICCB,
	      viewIcosahedronIOCB,
	      viewGoldenRectangle1CB,
	      viewGoldenRectangle2CB,
	      viewGoldenRectangle3CB,
	      viewcubeidCB,
	      viewtetrahedronidCB,
	      enableCutPlaneCB,
	      viewCutPlaneCB,
	      posPartCB,
	      negPartCB;
	/**
	 * Single-cell container in the cut tab that holds the inspector of the project's
	 * translation_factor.
	 */
	protected Panel
		  	m_tPanel;
	/**
	 * Master switch of the unfold mode; while it is checked, m_pjPlatonic.m_pwUnfold holds the
	 * worker created when it was turned on.
	 */
	protected Checkbox
		  enableUnfoldCB;
	/**
	 * Single-cell container in the unfold tab that holds the inspector of flatten_level.
	 */
	protected Panel
			m_uPanel;
		/**
		 * The first box is the modelling master switch; the other four select one operation each,
		 * coded 1 (trnModelCB, truncate without fill), 3 (trfModelCB, truncate with fill), 4
		 * (pncModelCB, punch) and 2 (stlModelCB, stellate), the codes that updateModelSelectors
		 * compares with m_modelingType.
		 */
		protected Checkbox
		  enableModelCB,
		  trnModelCB,
		  trfModelCB,
		  pncModelCB,
		  stlModelCB;
	/**
	 * Single-cell container in the model tab that holds the inspector of the project's
	 * m_parameter, whose value feeds every modelling operation.
	 */
	protected Panel
		m_mPanel;		 
	/**
	 * tabPanel is created in init and receives the four tabs in setParent.
	 */
	protected PsTabPanel
	     tabPanel,
	     cutPanel,
	     ufdPanel,
	     modPanel;	
					 
    /**
     * Index into every *_trans array: 0 picks the first (Portuguese) entry and 1 the second
     * (English); any other value throws ArrayIndexOutOfBoundsException, since each array has two
     * entries. It is overwritten from the project in setParent, so init's title always uses the
     * default 0.
     */
    protected int idiom = 0;
	/**
	 * Each *_trans array below holds one label in the two languages and is read as array[idiom].
	 */
	protected String[] title_trans =
	{
	"Sólidos Platônicos Regulares",
	"The Regular Platonic Solids"
	};
	protected String [] vis_vertices_trans =
	{
	"Visualizar vértices",
	"Show vertices"
	};
	protected String [] vis_edges_trans =
	{
	"Visualizar arestas",
	"Show edges"
	};
	protected String [] vis_faces_trans =
	{
	"Visualizar faces",
	"Show faces"
	};
	protected String [] vis_circumsphere_trans =
	{
	"Visualizar esfera circunscrita",
	"Show circumsphere"
	};
	protected String [] vis_insphere_trans =
	{
	"Visualizar esfera inscrita",
	"Show insphere"
	};
	protected String [] vis_dual_trans =
	{
	"Visualizar dual",
	"Show dual"
	};
	protected String [] vis_tetrahedron_ic_trans =
	{
	"Visualizar tetraedro regular inscrito",
	"Show inscribed regular tetrahedron"
	};
	protected String [] vis_icosahedron_io_trans =
	{
	"Visualizar icosaedro regular inscrito",
	"Show inscribed regular icosahedron"
	};
	protected String [] vis_golden_rectangle_1_trans =
	{
	"Visualizar retângulo áureo 1",
	"Show golden rectangle 1"
	};
	protected String [] vis_golden_rectangle_2_trans =
	{
	"Visualizar retângulo áureo 2",
	"Show golden rectangle 2"					
	};
	protected String [] vis_golden_rectangle_3_trans =
	{
	"Visualizar retângulo áureo 3",
	"Show golden rectangle 3"	
	};
	protected String [] vis_cube_id_trans =
	{
	"Visualizar cubo inscrito",
	"Show inscribed cube"	
	};
	protected String [] vis_tetrahedron_id_trans =
	{
	"Visualizar tetraedro inscrito",
	"Show inscribed tetrahedron"	
	};
	protected String [] vis_panel_trans =
	{
	"Visualizar",
	"Visualize"
	};
	protected String [] cut_enable_trans =
	{
	"Habilitar operação de corte",
	"Enable cut operation"
	};
	protected String [] cut_view_trans =
	{
	"Visualizar plano de corte",
	"Show cut plane"
	};
	protected String [] cut_part1_trans =
	{
	"Exibir parte 1",
	"Show part 1"
	};
	protected String [] cut_part2_trans =
	{
	"Exibir parte 2",
	"Show part 2"
	};
	/**
	 * Becomes the name of the project's translation_factor, the parameter whose inspector sits in
	 * m_tPanel.
	 */
	protected String [] cut_translation_trans =
	{
	"Translação",
	"Translation"
	};
	protected String [] cut_panel_trans =
	{
	"Cortar",
	"Cut"
	};
	protected String [] ufd_enable_trans =
	{
	"Habilitar montagem",
	"Enable unfold"
	};
	/**
	 * Becomes the name of flatten_level; its text matches parameter_trans, but the two arrays name
	 * different parameters.
	 */
	protected String [] flatten_level_trans =
	{
	"Parâmetro:",
	"Parameter:"
	};
	protected String [] ufd_panel_trans =
	{
	"Planificar",
	"Unfold"
	};
	protected String [] mod_enable_trans =
	{
	"Habilitar modelagem",
	"Enable modelling"
	};
	protected String [] mod_trn_trans =
	{
	"Truncar",
	"Truncate"
	};
	protected String [] mod_trf_trans =
	{
	"Truncar e preencher",
	"Truncate and fill"
	};
	protected String [] mod_pnc_trans =
	{
	"Esburacar",
	"Punch"
	};
	protected String [] mod_stl_trans =
	{
	"Estrelar",
	"Stellate"
	};
	protected String [] parameter_trans =
	{
	"Parâmetro:",
	"Parameter:"
	};
	protected String [] mod_panel_trans =
	{
	"Modelar",
	"Model"
	};
	
	/**
	 * Constructor.
	 */
	public PjPlatonic_IP()
	{	
		// The exact-class test keeps the constructor of a subclass from running init before the
		// subclass's own field initializers, which in Java run only after this constructor
		// returns; a subclass must therefore call init itself.
		if (getClass() == PjPlatonic_IP.class) init();
	}

	/**
	 * Initialize inspector.
	 */
	public void init()
	{
		// Base inspector setup comes first, so the title and the components added below are added
		// to an initialized panel.
		super.init();
		// Uses idiom 0 here, because setParent has not yet copied the project's language;
		// setParent later replaces the title with the solid's name.
		addTitle(title_trans[idiom]);
		// A blank label serves as a spacer between the title and the tabs.
		add(new Label(" "));
		// The tab panel is created empty; the four tabs are added in setParent, once the project
		// and its language are known.
		tabPanel = new PsTabPanel();
		add(tabPanel);
	}
			
	/**
	 * Define parent.
	 */
	public void setParent(PsUpdateIf pui)
	{
		// Throughout, the base class is told of the parent first; it is called again at the end of
		// this method, after all tabs are built.
		super.setParent(pui);
		// The cast fixes the parent's type: a parent that is not a PjPlatonic throws
		// ClassCastException here.
		m_pjPlatonic = (PjPlatonic) pui;
		// The language is copied before any label lookup below, so every tab uses the project's
		// language and not the default.
		idiom = m_pjPlatonic.idiom;
		setTitle(m_pjPlatonic.solidName);
				
		//---------PANEL DE VISUALIZACAO----------//
		PsPanel visTab = new PsPanel();
		// Vertices, edges and faces start checked, while all other view boxes start unchecked.
		// Checkbox.setState fires no ItemEvent, so these initial states are not pushed to the
		// geometry.
		viewVerticesCB = new Checkbox(vis_vertices_trans[idiom]);
		viewVerticesCB.addItemListener(this);
		viewVerticesCB.setState(true);
		visTab.add(viewVerticesCB);
		viewEdgesCB = new Checkbox(vis_edges_trans[idiom]);
		viewEdgesCB.addItemListener(this);
		viewEdgesCB.setState(true);
		visTab.add(viewEdgesCB);
		viewElementsCB = new Checkbox(vis_faces_trans[idiom]);
		viewElementsCB.addItemListener(this);
		viewElementsCB.setState(true);
		visTab.add(viewElementsCB);
		visTab.addLine(1);
		viewCircumsphereCB = new Checkbox(vis_circumsphere_trans[idiom]);
		viewCircumsphereCB.addItemListener(this);
		viewCircumsphereCB.setState(false);
		visTab.add(viewCircumsphereCB);
		viewInsphereCB = new Checkbox(vis_insphere_trans[idiom]);
		viewInsphereCB.addItemListener(this);
		viewInsphereCB.setState(false);
		visTab.add(viewInsphereCB);
		visTab.addLine(1);
		viewDualCB = new Checkbox(vis_dual_trans[idiom]);
		viewDualCB.addItemListener(this);
		viewDualCB.setState(false);
		visTab.add(viewDualCB);
		// The solid is identified by comparing solidName with the project's localized name for the
		// current idiom. Only the cube gets the inscribed-tetrahedron box.
		if(m_pjPlatonic.solidName.equals(m_pjPlatonic.cube_trans[idiom]))
		{
			viewTetrahedronICCB = new Checkbox(vis_tetrahedron_ic_trans[idiom]);
			viewTetrahedronICCB.addItemListener(this);
			viewTetrahedronICCB.setState(false);
			visTab.add(viewTetrahedronICCB);
		}
		// Only the octahedron gets the inscribed-icosahedron box.
		if(m_pjPlatonic.solidName.equals(m_pjPlatonic.octahedron_trans[idiom]))
		{
			viewIcosahedronIOCB = new Checkbox(vis_icosahedron_io_trans[idiom]);
			viewIcosahedronIOCB.addItemListener(this);
			viewIcosahedronIOCB.setState(false);
			visTab.add(viewIcosahedronIOCB);
		}
		// The dodecahedron gets an inscribed tetrahedron, an inscribed cube and three golden
		// rectangles.
		if(m_pjPlatonic.solidName.equals(m_pjPlatonic.dodecahedron_trans[idiom])){
			viewtetrahedronidCB = new Checkbox(vis_tetrahedron_id_trans[idiom]);
			viewtetrahedronidCB.addItemListener(this);
			viewtetrahedronidCB.setState(false);
			visTab.add(viewtetrahedronidCB);
			viewcubeidCB = new Checkbox(vis_cube_id_trans[idiom]);
			viewcubeidCB.addItemListener(this);
			viewcubeidCB.setState(false);
			visTab.add(viewcubeidCB);
			visTab.addLine(1);
			viewGoldenRectangle1CB = new Checkbox(vis_golden_rectangle_1_trans[idiom]);
			viewGoldenRectangle1CB.addItemListener(this);
			viewGoldenRectangle1CB.setState(false);
			visTab.add(viewGoldenRectangle1CB);
			viewGoldenRectangle2CB = new Checkbox(vis_golden_rectangle_2_trans[idiom]);
			viewGoldenRectangle2CB.addItemListener(this);
			viewGoldenRectangle2CB.setState(false);
			visTab.add(viewGoldenRectangle2CB);
			viewGoldenRectangle3CB = new Checkbox(vis_golden_rectangle_3_trans[idiom]);
			viewGoldenRectangle3CB.addItemListener(this);
			viewGoldenRectangle3CB.setState(false);
			visTab.add(viewGoldenRectangle3CB);
		}
		
		// The icosahedron reuses the same three golden-rectangle fields as the dodecahedron, so
		// itemStateChanged must also check the solid name to pick the right branch.
		if(m_pjPlatonic.solidName.equals(m_pjPlatonic.icosahedron_trans[idiom])){
			visTab.addLine(1);
			viewGoldenRectangle1CB = new Checkbox(vis_golden_rectangle_1_trans[idiom]);
			viewGoldenRectangle1CB.addItemListener(this);
			viewGoldenRectangle1CB.setState(false);
			visTab.add(viewGoldenRectangle1CB);
			viewGoldenRectangle2CB = new Checkbox(vis_golden_rectangle_2_trans[idiom]);
			viewGoldenRectangle2CB.addItemListener(this);
			viewGoldenRectangle2CB.setState(false);
			visTab.add(viewGoldenRectangle2CB);
			viewGoldenRectangle3CB = new Checkbox(vis_golden_rectangle_3_trans[idiom]);
			viewGoldenRectangle3CB.addItemListener(this);
			viewGoldenRectangle3CB.setState(false);
			visTab.add(viewGoldenRectangle3CB);
		}
		visTab.addLine(1);
		tabPanel.addPanel(vis_panel_trans[idiom], visTab);
		//---------PANEL DE CORTE-----------------//
		PsPanel cutTab = new PsPanel();
		// The cut sub-controls start disabled and are enabled only while the cut mode is on. Part
		// 1 (negPartCB) starts checked, so the first clip keeps the non-positive side.
		enableCutPlaneCB = new Checkbox(cut_enable_trans[idiom]);
		enableCutPlaneCB.addItemListener(this);
		enableCutPlaneCB.setState(false);
		cutTab.add(enableCutPlaneCB);
		viewCutPlaneCB = new Checkbox(cut_view_trans[idiom]);
		viewCutPlaneCB.addItemListener(this);
		viewCutPlaneCB.setState(true);
		viewCutPlaneCB.setEnabled(false);
		cutTab.add(viewCutPlaneCB);
		negPartCB = new Checkbox(cut_part1_trans[idiom]);
		negPartCB.addItemListener(this);
		negPartCB.setState(true);
		negPartCB.setEnabled(false);
		posPartCB = new Checkbox(cut_part2_trans[idiom]);
		posPartCB.addItemListener(this);
		posPartCB.setState(false);
		posPartCB.setEnabled(false);
		// Puts the two part boxes side by side in a 1×2 grid; the handler keeps exactly one of
		// them checked.
		PsPanel partPanel = new PsPanel();
		partPanel.setLayout(new GridLayout(1,2));
		partPanel.add(negPartCB);
		partPanel.add(posPartCB);
		cutTab.add(partPanel);
			
		m_tPanel = new Panel();
		m_tPanel.setLayout(new GridLayout(1,1));
		cutTab.add(m_tPanel);
			
		cutTab.addLine(1);
		tabPanel.addPanel(cut_panel_trans[idiom], cutTab);
		
		m_tPanel.removeAll();
		// The parameter is named before its inspector is created and embedded in m_tPanel.
		m_pjPlatonic.translation_factor.setName(cut_translation_trans[idiom]);
		m_tPanel.add(m_pjPlatonic.translation_factor.newInspector("_IP"));
		
		//---------PANEL DE MONTAGEM-----------------//
		PsPanel ufdTab = new PsPanel();
		// Unfold tab: the switch starts off, and flatten_level's inspector is embedded below it.
		enableUnfoldCB = new Checkbox(ufd_enable_trans[idiom]);
		enableUnfoldCB.addItemListener(this);
		enableUnfoldCB.setState(false);
		ufdTab.add(enableUnfoldCB);
		
		m_uPanel = new Panel();
		m_uPanel.setLayout(new GridLayout(1,1));
		ufdTab.add(m_uPanel);
			
		tabPanel.addPanel(ufd_panel_trans[idiom], ufdTab);
		
		m_uPanel.removeAll();
		// flatten_level is named before its inspector is built; the handler divides its value by
		// 100 before passing it to flatten.
		m_pjPlatonic.flatten_level.setName(flatten_level_trans[idiom]);
		m_uPanel.add(m_pjPlatonic.flatten_level.newInspector("_IP"));
		ufdTab.addLine(1);

		//---------PANEL DE MODELAGEM-----------------//
		PsPanel modTab = new PsPanel();
		// Model tab: the four operation boxes start disabled, with punch (code 4) checked, so the
		// first time modelling is turned on it punches.
		enableModelCB = new Checkbox(mod_enable_trans[idiom]);
		enableModelCB.addItemListener(this);
		enableModelCB.setState(false);
		modTab.add(enableModelCB);
		trnModelCB = new Checkbox(mod_trn_trans[idiom]);
		trnModelCB.addItemListener(this);
		trnModelCB.setState(false);
		trnModelCB.setEnabled(false);
		modTab.add(trnModelCB);
		trfModelCB = new Checkbox(mod_trf_trans[idiom]);
		trfModelCB.addItemListener(this);
		trfModelCB.setState(false);
		trfModelCB.setEnabled(false);
		modTab.add(trfModelCB);
		pncModelCB = new Checkbox(mod_pnc_trans[idiom]);
		pncModelCB.addItemListener(this);
		pncModelCB.setState(true);
		pncModelCB.setEnabled(false);
		modTab.add(pncModelCB);
		stlModelCB = new Checkbox(mod_stl_trans[idiom]);
		stlModelCB.addItemListener(this);
		stlModelCB.setState(false);
		stlModelCB.setEnabled(false);
		modTab.add(stlModelCB);
			
		m_mPanel = new Panel();
		m_mPanel.setLayout(new GridLayout(1,1));
		modTab.add(m_mPanel);
		
		// m_parameter is named before its inspector is created; the same value drives truncate,
		// punch and stellate.
		m_pjPlatonic.m_parameter.setName(parameter_trans[idiom]);
		m_mPanel.removeAll();
		m_mPanel.add(m_pjPlatonic.m_parameter.newInspector("_IP"));
		modTab.addLine(1);
				
		tabPanel.addPanel(mod_panel_trans[idiom], modTab);
		// Lays out the tab panel once, after all four tabs are present.
		tabPanel.validate();		
		super.setParent(pui);
	}
	
	/**
	 * Handle update events; events from the project are accepted here.
	 */
	public boolean update(Object event)
	{
		// Default.
		if 		(m_pjPlatonic == event)		; 
		else 
			return super.update(event);
			
		// Events coming from the bound project are consumed here without further action; any other
		// event goes to the superclass.
		return true;
	}
	
	/**
	 * Respond to actions from buttons or text fields.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		if (m_pjPlatonic == null) return;	// Component not yet ready.
	}
	
	/**
	 * Respond to selections from a checkbox.
	 */
	public void itemStateChanged(ItemEvent evt)
	{
		if (m_pjPlatonic == null) return; // Component not yet ready.
		
		// Sources are matched by identity; a solid-specific field that was never created is null
		// and so never equals a real source.
		Object source = evt.getSource();
		
		// Each display toggle (faces here, then edges and vertices) is applied to platonic, which
		// is then updated. For every active mode, the toggle is also applied to that worker's
		// saved geometry, cast to PgElementSet. The mode's checkbox being on guarantees that its
		// worker exists, because the worker is created in the same step that turns the mode on.
		if 		(source == viewElementsCB){
			if (viewElementsCB.getState()){
				m_pjPlatonic.platonic.showElements(true);
				m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
				if(enableCutPlaneCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwClip.getSavedGeometry()).showElements(true);					
				}
				if(enableUnfoldCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwUnfold.getSavedGeometry()).showElements(true);
				}
				if(enableModelCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwModel.getSavedGeometry()).showElements(true);
				}
			}else{
				m_pjPlatonic.platonic.showElements(false);
				m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
				if(enableCutPlaneCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwClip.getSavedGeometry()).showElements(false);					
				}
				if(enableUnfoldCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwUnfold.getSavedGeometry()).showElements(false);
				}
				if(enableModelCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwModel.getSavedGeometry()).showElements(false);
				}
			}
			return;
		}else if	(source == viewEdgesCB){
			if (viewEdgesCB.getState()){
				m_pjPlatonic.platonic.showEdges(true);
				m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
				if(enableCutPlaneCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwClip.getSavedGeometry()).showEdges(true);					
				}
				if(enableUnfoldCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwUnfold.getSavedGeometry()).showEdges(true);
				}
				if(enableModelCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwModel.getSavedGeometry()).showEdges(true);
				}
			}else{
				m_pjPlatonic.platonic.showEdges(false);
				m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
				if(enableCutPlaneCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwClip.getSavedGeometry()).showEdges(false);					
				}
				if(enableUnfoldCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwUnfold.getSavedGeometry()).showEdges(false);
				}
				if(enableModelCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwModel.getSavedGeometry()).showEdges(false);
				}
			}
			return;
		}else if	(source == viewVerticesCB){
			if (viewVerticesCB.getState()){
				m_pjPlatonic.platonic.showVertices(true);
				m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
				if(enableCutPlaneCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwClip.getSavedGeometry()).showVertices(true);					
				}
				if(enableUnfoldCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwUnfold.getSavedGeometry()).showVertices(true);
				}
				if(enableModelCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwModel.getSavedGeometry()).showVertices(true);
				}
			}else{
				m_pjPlatonic.platonic.showVertices(false);
				m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
				if(enableCutPlaneCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwClip.getSavedGeometry()).showVertices(false);					
				}
				if(enableUnfoldCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwUnfold.getSavedGeometry()).showVertices(false);
				}
				if(enableModelCB.getState())
				{					
					((PgElementSet)m_pjPlatonic.m_pwModel.getSavedGeometry()).showVertices(false);
				}
			}
			return;
		}else if(source == viewCircumsphereCB){
			if (viewCircumsphereCB.getState()){
				if(enableCutPlaneCB.getState())
				{
					m_pjPlatonic.circumsphere.setTransparency(0.9);
					m_pjPlatonic.circumsphere.update(m_pjPlatonic.circumsphere);
					viewCutPlaneCB.setEnabled(true);
					posPartCB.setEnabled(true);
					negPartCB.setEnabled(true);					
				}else{
					m_pjPlatonic.addGeometry(m_pjPlatonic.circumsphere);
					m_pjPlatonic.selectGeometry(m_pjPlatonic.circumsphere);
					viewCutPlaneCB.setEnabled(false);
			        posPartCB.setEnabled(false);
			        negPartCB.setEnabled(false);
				}				
			}else{
				if(enableCutPlaneCB.getState())
				{
					m_pjPlatonic.circumsphere.setTransparency(1.0);
					m_pjPlatonic.circumsphere.update(m_pjPlatonic.circumsphere);
					viewCutPlaneCB.setEnabled(true);
					posPartCB.setEnabled(true);
					negPartCB.setEnabled(true);					
				}else{
					m_pjPlatonic.removeGeometry(m_pjPlatonic.circumsphere);	
					viewCutPlaneCB.setEnabled(false);
			        posPartCB.setEnabled(false);
			        negPartCB.setEnabled(false);					
				}								
			}
			return;
		}else if(source == viewInsphereCB){
			// The insphere and dualvertices are always added and removed together.
			if (viewInsphereCB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.insphere);
				m_pjPlatonic.addGeometry(m_pjPlatonic.dualvertices);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.insphere);
				m_pjPlatonic.removeGeometry(m_pjPlatonic.dualvertices);	
			}
			return;
		}else if(source == viewDualCB){
			if (viewDualCB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.dual);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.dual);
			}
			return;
		}else if(source == viewTetrahedronICCB && m_pjPlatonic.solidName.equals(m_pjPlatonic.cube_trans[idiom])){
			if (viewTetrahedronICCB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.tetrahedron_ic);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.tetrahedron_ic);
			}
			return;
		}else if(source == viewIcosahedronIOCB && m_pjPlatonic.solidName.equals(m_pjPlatonic.octahedron_trans[idiom])){
			if (viewIcosahedronIOCB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.icosahedron_io);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.icosahedron_io);
			}
			return;
		}else if(source == viewGoldenRectangle1CB && m_pjPlatonic.solidName.equals(m_pjPlatonic.dodecahedron_trans[idiom])){
			if (viewGoldenRectangle1CB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.goldenrectangle1);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.goldenrectangle1);
			}
			return;
		}else if(source == viewGoldenRectangle2CB && m_pjPlatonic.solidName.equals(m_pjPlatonic.dodecahedron_trans[idiom])){
			if (viewGoldenRectangle2CB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.goldenrectangle2);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.goldenrectangle2);
			}
			return;
		}else if(source == viewGoldenRectangle3CB && m_pjPlatonic.solidName.equals(m_pjPlatonic.dodecahedron_trans[idiom])){
			if (viewGoldenRectangle3CB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.goldenrectangle3);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.goldenrectangle3);
			}
			return;
		}else if(source == viewGoldenRectangle1CB && m_pjPlatonic.solidName.equals(m_pjPlatonic.icosahedron_trans[idiom])){
			if (viewGoldenRectangle1CB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.goldenrectangle1);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.goldenrectangle1);
			}
			return;
		}else if(source == viewtetrahedronidCB && m_pjPlatonic.solidName.equals(m_pjPlatonic.dodecahedron_trans[idiom])){
			if (viewtetrahedronidCB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.tetrahedron_id);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.tetrahedron_id);
			}
			return;
		}else if(source == viewcubeidCB && m_pjPlatonic.solidName.equals(m_pjPlatonic.dodecahedron_trans[idiom])){
			if (viewcubeidCB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.cube_id);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.cube_id);
			}
			return;
		}else if(source == viewGoldenRectangle2CB && m_pjPlatonic.solidName.equals(m_pjPlatonic.icosahedron_trans[idiom])){
			if (viewGoldenRectangle2CB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.goldenrectangle2);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.goldenrectangle2);
			}
			return;
		}else if(source == viewGoldenRectangle3CB && m_pjPlatonic.solidName.equals(m_pjPlatonic.icosahedron_trans[idiom])){
			if (viewGoldenRectangle3CB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.goldenrectangle3);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.goldenrectangle3);
			}		
			return;
		}else if(source == enableCutPlaneCB){
			if (enableCutPlaneCB.getState()){
				if(enableUnfoldCB.getState())
				{
					enableUnfoldCB.setState(false);					
					m_pjPlatonic.flatten_level.setEnabled(false);
					m_pjPlatonic.m_pwUnfold.cancel();
					m_pjPlatonic.restoreInitialConfiguration();
					m_pjPlatonic.platonic.showVertexLabels(true);
				}
				if(enableModelCB.getState())
				{
					enableModelCB.setState(false);					
					trnModelCB.setEnabled(false);
				    trfModelCB.setEnabled(false);
				    pncModelCB.setEnabled(false);
				    stlModelCB.setEnabled(false);
				    m_pjPlatonic.m_parameter.setEnabled(false);
					m_pjPlatonic.m_pwModel.cancel();
					m_pjPlatonic.platonic.showVertexLabels(true);
					m_pjPlatonic.restoreInitialConfiguration();
				}				
				// Hiding the labels must come after the teardown above, which shows them again.
				viewCutPlaneCB.setEnabled(true);
				posPartCB.setEnabled(true);
				negPartCB.setEnabled(true);				
				m_pjPlatonic.platonic.showVertexLabels(false);
				if(viewCutPlaneCB.getState())
				{
					m_pjPlatonic.addGeometry(m_pjPlatonic.cutplane);
				}
				// A fresh PwClip is built on each activation, with function "u+v+w" at level 0,
				// attached to platonic.
				m_pjPlatonic.m_defClipFunc = "u+v+w";
				m_pjPlatonic.m_pwClip = new PwClip();
				m_pjPlatonic.m_pwClip.setFunction(m_pjPlatonic.m_defClipFunc);
				m_pjPlatonic.m_pwClip.setLevel(0.0);
				m_pjPlatonic.m_pwClip.setGeometry(m_pjPlatonic.platonic);
				// The side follows posPartCB: unchecked means part 1, so
				// setEnabledPositive(false).
				if(posPartCB.getState()){
					m_pjPlatonic.m_pwClip.setEnabledPositive(true);
				}else{						
					m_pjPlatonic.m_pwClip.setEnabledPositive(false);
				}
				// Also added are the picked point and the translation_factor control, and, if the
				// user has not asked to see the circumsphere, the sphere at transparency 1.0.
				// updateCutPlane then runs last, with everything in place.
				m_pjPlatonic.addGeometry(m_pjPlatonic.picked_point);
				m_pjPlatonic.translation_factor.setEnabled(true);
				if(!viewCircumsphereCB.getState())
				{
					m_pjPlatonic.addGeometry(m_pjPlatonic.circumsphere);
					m_pjPlatonic.selectGeometry(m_pjPlatonic.circumsphere);
					m_pjPlatonic.circumsphere.setTransparency(1.0);
					m_pjPlatonic.circumsphere.update(m_pjPlatonic.circumsphere);
				}
				m_pjPlatonic.updateCutPlane();
			}else{
				// Turning the cut off undoes each step: the cut plane and picked point are
				// removed, the clip is cancelled and vertex labels come back.
				viewCutPlaneCB.setEnabled(false);
			    posPartCB.setEnabled(false);
			    negPartCB.setEnabled(false);				
				m_pjPlatonic.removeGeometry(m_pjPlatonic.cutplane);
				m_pjPlatonic.m_pwClip.cancel();
				m_pjPlatonic.platonic.showVertexLabels(true);	
				m_pjPlatonic.restoreInitialConfiguration();				
				m_pjPlatonic.removeGeometry(m_pjPlatonic.picked_point);		
				// Only a sphere added by the cut is removed; its transparency is reset to 0.9, the
				// value the circumsphere box uses when showing it during a cut.
				if(!viewCircumsphereCB.getState())
				{
					m_pjPlatonic.removeGeometry(m_pjPlatonic.circumsphere);
					m_pjPlatonic.circumsphere.setTransparency(0.9);
					m_pjPlatonic.circumsphere.update(m_pjPlatonic.circumsphere);
				}
				m_pjPlatonic.translation_factor.setEnabled(false);
			}
			return;
		}else if(source == viewCutPlaneCB){
			// Shows or hides the cut plane; the clip itself is unaffected.
			if (viewCutPlaneCB.getState()){
				m_pjPlatonic.addGeometry(m_pjPlatonic.cutplane);
			}else{
				m_pjPlatonic.removeGeometry(m_pjPlatonic.cutplane);
			}
			return;
		}else if(source == posPartCB){
			// Makes the two parts act as radio buttons: checking one clears the other, sets the
			// clip side and refreshes. Unchecking the checked one is undone by setState(true),
			// which fires no event, so exactly one part stays checked.
			if (posPartCB.getState()){				
				negPartCB.setState(false);				
				m_pjPlatonic.m_pwClip.setEnabledPositive(true);
				m_pjPlatonic.updateCutPlane();
			}else{
				posPartCB.setState(true);				
			}
			return;
		}else if(source == negPartCB){
			if (negPartCB.getState()){				
				posPartCB.setState(false);				
				m_pjPlatonic.m_pwClip.setEnabledPositive(false);
				m_pjPlatonic.updateCutPlane();
			}else{
				negPartCB.setState(true);				
			}
			return;
		}else if(source == enableUnfoldCB){
			if (enableUnfoldCB.getState()){				
				if(enableCutPlaneCB.getState())
				{
					enableCutPlaneCB.setState(false);					
					viewCutPlaneCB.setEnabled(false);
			        posPartCB.setEnabled(false);
			        negPartCB.setEnabled(false);
					m_pjPlatonic.removeGeometry(m_pjPlatonic.cutplane);
					m_pjPlatonic.m_pwClip.cancel();
					m_pjPlatonic.platonic.showVertexLabels(true);	
					m_pjPlatonic.restoreInitialConfiguration();				
					m_pjPlatonic.removeGeometry(m_pjPlatonic.picked_point);		
					if(!viewCircumsphereCB.getState())
					{
						m_pjPlatonic.removeGeometry(m_pjPlatonic.circumsphere);
						m_pjPlatonic.circumsphere.setTransparency(0.9);
						m_pjPlatonic.circumsphere.update(m_pjPlatonic.circumsphere);
					}
					m_pjPlatonic.translation_factor.setEnabled(false);
				}
				if(enableModelCB.getState())
				{
					enableModelCB.setState(false);					
					trnModelCB.setEnabled(false);
				    trfModelCB.setEnabled(false);
				    pncModelCB.setEnabled(false);
				    stlModelCB.setEnabled(false);
				    m_pjPlatonic.m_parameter.setEnabled(false);
					m_pjPlatonic.platonic.showVertexLabels(true);
					m_pjPlatonic.m_pwModel.cancel();	
					m_pjPlatonic.restoreInitialConfiguration();				
				}				
				// A fresh PwUnfold on platonic flattens by flatten_level / 100; for example, a
				// value of 50 gives flatten(0.5).
				m_pjPlatonic.flatten_level.setEnabled(true);
		        m_pjPlatonic.m_pwUnfold = new PwUnfold();
		        m_pjPlatonic.m_pwUnfold.setGeometry(m_pjPlatonic.platonic);
		        m_pjPlatonic.platonic.showVertexLabels(false);
		        m_pjPlatonic.m_pwUnfold.setEnabledFixingElement(true);
				m_pjPlatonic.m_pwUnfold.setDisplay(m_pjPlatonic.disp);
				m_pjPlatonic.m_pwUnfold.flatten(m_pjPlatonic.flatten_level.getValue()/100.0);
				m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
				
			}else{
				// Turning unfold off cancels the worker, restores the initial configuration and
				// shows vertex labels again.
				m_pjPlatonic.flatten_level.setEnabled(false);
				m_pjPlatonic.m_pwUnfold.cancel();
				m_pjPlatonic.restoreInitialConfiguration();
				m_pjPlatonic.platonic.showVertexLabels(true);
			}
			return;
		}else if(source == enableModelCB){
			if (enableModelCB.getState()){				
				if(enableUnfoldCB.getState())
				{
					enableUnfoldCB.setState(false);					
					m_pjPlatonic.flatten_level.setEnabled(false);
					m_pjPlatonic.m_pwUnfold.cancel();
					m_pjPlatonic.restoreInitialConfiguration();
					m_pjPlatonic.platonic.showVertexLabels(true);
				}
				if(enableCutPlaneCB.getState())
				{
					enableCutPlaneCB.setState(false);					
					viewCutPlaneCB.setEnabled(false);
			        posPartCB.setEnabled(false);
			        negPartCB.setEnabled(false);
					m_pjPlatonic.removeGeometry(m_pjPlatonic.cutplane);
					m_pjPlatonic.m_pwClip.cancel();
					m_pjPlatonic.platonic.showVertexLabels(true);	
					m_pjPlatonic.restoreInitialConfiguration();			
					m_pjPlatonic.removeGeometry(m_pjPlatonic.picked_point);		
					if(!viewCircumsphereCB.getState())
					{
						m_pjPlatonic.removeGeometry(m_pjPlatonic.circumsphere);
						m_pjPlatonic.circumsphere.setTransparency(0.9);
						m_pjPlatonic.circumsphere.update(m_pjPlatonic.circumsphere);
					}
					m_pjPlatonic.translation_factor.setEnabled(false);
				}				
				trnModelCB.setEnabled(true);
			    trfModelCB.setEnabled(true);
			    pncModelCB.setEnabled(true);
			    stlModelCB.setEnabled(true);
			    m_pjPlatonic.m_parameter.setEnabled(true);
				m_pjPlatonic.platonic.showVertexLabels(false);			 				
		        // A fresh PwModel is attached to platonic before any operation runs, because each
		        // operation reads its saved geometry.
		        m_pjPlatonic.m_pwModel = new PwModel();
		        m_pjPlatonic.m_pwModel.setGeometry(m_pjPlatonic.platonic);
		        m_pjPlatonic.m_pwModel.setEnabledModeling(true);
		        // Applies whichever operation box is checked. platonic is first overwritten with
		        // the saved geometry, so the operation starts from that geometry rather than from
		        // an earlier result.
		        if(trnModelCB.getState())
		        {
		        	m_pjPlatonic.trn_fill = false;
		   
					m_pjPlatonic.setModelingType(1);
					m_pjPlatonic.platonic.copy(m_pjPlatonic.m_pwModel.getSavedGeometry());
					m_pjPlatonic.m_pwModel.truncate(m_pjPlatonic.platonic,
													m_pjPlatonic.m_parameter.getValue(),
													m_pjPlatonic.trn_fill);
					
				}
				if(trfModelCB.getState())
		        {
		        	m_pjPlatonic.trn_fill = true;
		   
					m_pjPlatonic.setModelingType(3);
					m_pjPlatonic.platonic.copy(m_pjPlatonic.m_pwModel.getSavedGeometry());
					m_pjPlatonic.m_pwModel.truncate(m_pjPlatonic.platonic,
													m_pjPlatonic.m_parameter.getValue(),
													m_pjPlatonic.trn_fill);
					
				}
				if(pncModelCB.getState())
		        {
					m_pjPlatonic.setModelingType(4);
					m_pjPlatonic.platonic.copy(m_pjPlatonic.m_pwModel.getSavedGeometry());
					m_pjPlatonic.m_pwModel.punch(m_pjPlatonic.platonic,
												 m_pjPlatonic.m_parameter.getValue());
					
				}
				if(stlModelCB.getState())
				{
					m_pjPlatonic.setModelingType(2);
					m_pjPlatonic.platonic.copy(m_pjPlatonic.m_pwModel.getSavedGeometry());
					m_pjPlatonic.m_pwModel.stellate(m_pjPlatonic.platonic,
												  	m_pjPlatonic.m_parameter.getValue());					
				}								
				// One update after the operation refreshes the display.
				m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
			
			}else{
				// Turning modelling off disables the selectors and the parameter, cancels the
				// worker and restores the initial configuration.
				trnModelCB.setEnabled(false);
			    trfModelCB.setEnabled(false);
			    pncModelCB.setEnabled(false);
			    stlModelCB.setEnabled(false);
			    m_pjPlatonic.m_parameter.setEnabled(false);
				m_pjPlatonic.m_pwModel.cancel();	
				m_pjPlatonic.platonic.showVertexLabels(true);
				m_pjPlatonic.restoreInitialConfiguration();
			}
		}
		// Every earlier branch returns except the modelling switch, so this tail runs for
		// modelling-switch events and for the four operation boxes. For the source box, it sets
		// the type, re-syncs the selectors and re-applies the operation from the saved geometry.
		// For example, clicking a checked trnModelCB unchecks it, but type 1 is set again, the box
		// is re-checked and truncate runs again, so the four boxes act as radio buttons.
		if(source == trnModelCB){
			m_pjPlatonic.setModelingType(1);
			updateModelSelectors();
			m_pjPlatonic.trn_fill = false;
			m_pjPlatonic.platonic.copy(m_pjPlatonic.m_pwModel.getSavedGeometry());
			m_pjPlatonic.m_pwModel.truncate(m_pjPlatonic.platonic,
											m_pjPlatonic.m_parameter.getValue(),
											m_pjPlatonic.trn_fill);
			m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
		}else{
			updateModelSelectors();
		}
		// Same steps for truncate with fill, code 3, with trn_fill set to true.
		if(source == trfModelCB){
			m_pjPlatonic.setModelingType(3);
			updateModelSelectors();
			m_pjPlatonic.trn_fill = true;
			m_pjPlatonic.platonic.copy(m_pjPlatonic.m_pwModel.getSavedGeometry());
			m_pjPlatonic.m_pwModel.truncate(m_pjPlatonic.platonic,
											m_pjPlatonic.m_parameter.getValue(),
											m_pjPlatonic.trn_fill);
			m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
		}else{
			updateModelSelectors();
		}
		// Same steps for punch, code 4, which takes only the parameter value.
		if(source == pncModelCB){
			m_pjPlatonic.setModelingType(4);
			updateModelSelectors();
			m_pjPlatonic.platonic.copy(m_pjPlatonic.m_pwModel.getSavedGeometry());
			m_pjPlatonic.m_pwModel.punch(m_pjPlatonic.platonic,
										 m_pjPlatonic.m_parameter.getValue());
			m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
		}else{
			updateModelSelectors();
		}
		// Same steps for stellate, code 2.
		if(source == stlModelCB){
			m_pjPlatonic.setModelingType(2);
			updateModelSelectors();
			m_pjPlatonic.platonic.copy(m_pjPlatonic.m_pwModel.getSavedGeometry());
			m_pjPlatonic.m_pwModel.stellate(m_pjPlatonic.platonic,
										  	m_pjPlatonic.m_parameter.getValue());
			m_pjPlatonic.platonic.update(m_pjPlatonic.platonic);
		}else{
			updateModelSelectors();
		}
	}	
	
	/**
	 * Checks the one operation box whose code (1, 3, 4, 2) equals m_modelingType and clears the
	 * others; a value outside 1–4 leaves all four unchecked. setState fires no events, so calling
	 * this from inside the item handler cannot recurse.
	 */
	protected void updateModelSelectors()
	{
		if(m_pjPlatonic.m_modelingType == 1)
			trnModelCB.setState(true);
		else
			trnModelCB.setState(false);
		if(m_pjPlatonic.m_modelingType == 3)
			trfModelCB.setState(true);
		else
			trfModelCB.setState(false);
		if(m_pjPlatonic.m_modelingType == 4)
			pncModelCB.setState(true);
		else
			pncModelCB.setState(false);
		if(m_pjPlatonic.m_modelingType == 2)
			stlModelCB.setState(true);
		else
			stlModelCB.setState(false);
	}
}
