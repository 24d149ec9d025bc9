/*
 * Holds one undoable step as an action kind plus an untyped payload. hasUndo stays true until
 * clearUndo nulls both fields.
 */
package datatypes;

public final class Undo {
	private ACTION typ;
	private Object step;

	public String getInfo() {
		return "UNDO-Typ=" + typ + " mit: " + step.toString();
	}

	public enum ACTION {
		ACTION_SET, ACTION_MOVE
	}

	public Undo(ACTION typ, Object step) {
		this.typ = typ;
		this.step = step;
	}

	public boolean hasUndo() {
		return typ != null;
	}

	public ACTION getTyp() {
		return typ;
	}

	public Object getStep() {
		return step;
	}

	public void clearUndo() {
		typ = null;
		step = null;
	}
}
