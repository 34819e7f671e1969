// Stand-in for JavaView's jv.object.PsObject, written from this project's calls.
package jv.object;

import java.awt.Panel;

/** Named object with a parent; an update is handed on to the parent. */
public class PsObject implements PsUpdateIf {
	protected String m_name;
	protected PsUpdateIf m_parent;
	/** The last inspector made by newInspector, kept so that changes show in it. */
	protected PsUpdateIf m_inspector;

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	public void setParent(PsUpdateIf parent) {
		m_parent = parent;
	}

	public boolean update(Object event) {
		return m_parent != null && m_parent.update(this);
	}

	/** Creates the panel of class getClass().getName() + suffix and makes this object its parent. */
	public Panel newInspector(String suffix) {
		PsPanel panel;
		try {
			panel = (PsPanel) Class.forName(getClass().getName() + suffix).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No inspector " + getClass().getName() + suffix, e);
		}
		panel.setParent(this);
		m_inspector = panel;
		return panel;
	}
}
