package datatypes;

/**
 * Repräsentiert die Titelzeilen (Überschrift und Unterzeile)
 */
public record Titel(String header, String sub) {
	public String getShortForm() {
		return header + ", " + sub;
	}

	/**
	 * Like getShortForm but joined with "###", e.g. "A###B".
	 */
	public String getFileForm() {
		return header + "###" + sub;
	}
}
