// Stand-in for JavaView's jv.project.PvPickListenerIf, written from this project's calls.
package jv.project;

/** Receives the picks a display makes: a mouse press and a mouse drag. */
public interface PvPickListenerIf {
	void pickInitial(PvPickEvent e);

	void dragInitial(PvPickEvent e);
}
