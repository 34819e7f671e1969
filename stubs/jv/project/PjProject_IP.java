// Stand-in for JavaView's jv.project.PjProject_IP, written from this project's calls.
package jv.project;

import jv.object.PsPanel;

/** Inspector panel of a project. Its constructor does not call init(). */
public class PjProject_IP extends PsPanel {
	public void init() {
	}
}
