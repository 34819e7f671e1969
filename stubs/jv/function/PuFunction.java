// Stand-in for JavaView's jv.function.PuFunction, written from this project's calls.
package jv.function;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/** numFunctions expressions in the variables u, v (and w for a third argument), evaluated by exp4j. */
public class PuFunction {
	protected static final String[] VARIABLES = {"u", "v", "w"};
	protected int m_numArgs;
	protected Expression[] m_expression;
	protected String m_name;

	public PuFunction(int numArgs, int numFunctions) {
		m_numArgs = numArgs;
		m_expression = new Expression[numFunctions];
	}

	public void setName(String name) {
		m_name = name;
	}

	public void setExpression(int i, String text) {
		ExpressionBuilder builder = new ExpressionBuilder(text);
		for (int a = 0; a < m_numArgs; a++)
			builder.variable(VARIABLES[a]);
		m_expression[i] = builder.build();
	}

	/** The value of expression i at the given arguments. */
	public double eval(int i, double... args) {
		for (int a = 0; a < m_numArgs; a++)
			m_expression[i].setVariable(VARIABLES[a], args[a]);
		return m_expression[i].evaluate();
	}
}
