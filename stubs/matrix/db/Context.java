package matrix.db;

import com.matrixone.apps.domain.DomainObject;
import com.matrixone.apps.domain.DomainRelationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server's API: a session, holding its own in-memory server. A new Context is an
 * empty server, and every call made with it sees the same data.
 */
public class Context {

	/** Business objects by id, in the order they were created. */
	public final Map<String, DomainObject> objects = new LinkedHashMap<>();

	/** Relationships by id. */
	public final Map<String, DomainRelationship> relationships = new LinkedHashMap<>();

	/** The notices raised, in order. */
	public final List<String> notices = new ArrayList<>();

	/** Whether a transaction is open; there is no rollback. */
	public boolean transactionActive;

	private final Map<String, String> customData = new HashMap<>();

	private int lastId;

	/**
	 * @param prefix "B" for a business object, "R" for a relationship
	 * @return an id no object or relationship has yet
	 */
	public String newId(String prefix) {
		return prefix + (++lastId);
	}

	public String getCustomData(String name) {
		return customData.get(name);
	}

	public void setCustomData(String name, String value) {
		customData.put(name, value);
	}
}
