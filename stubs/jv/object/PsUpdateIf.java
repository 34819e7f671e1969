// Stand-in for JavaView's jv.object.PsUpdateIf, written from this project's calls.
package jv.object;

/** Receiver of update events: a changed object hands itself on to its parent. */
public interface PsUpdateIf {
	boolean update(Object event);
}
