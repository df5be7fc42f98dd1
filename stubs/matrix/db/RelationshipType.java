package matrix.db;

/**
 * Stand-in for the server's API: the name of a relationship type.
 */
public class RelationshipType {

	private final String name;

	public RelationshipType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
