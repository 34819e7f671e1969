// Stand-in for JavaView's jv.vecmath.PiVector, written from this project's calls.
package jv.vecmath;

/** A vector of ints: the vertex indices of an element. */
public class PiVector {
	protected int[] m_data;

	public PiVector(int size) {
		m_data = new int[size];
	}

	public int getSize() {
		return m_data.length;
	}

	public int getEntry(int i) {
		return m_data[i];
	}

	public void setEntry(int i, int value) {
		m_data[i] = value;
	}
}
