package renmevia.libs.helper;

/**
 * A named value that keeps its starting value, so callers can restore it with set(defaultValue()).
 */
public class DataTag {

	public String id;
	public Object defaultValue;
	public Object value;

	//Create a new DataTag object.
	//@param String id The DataTag's name.
	public DataTag(String id) {
		this.id = id;
	}

	//Create a new DataTag.
	//@param String id The DataTag's name.
	//@param Object data The DataTag's data. Used as both the default value and the current value.
	public DataTag(String id, Object data) {
		this.id = id;
		this.defaultValue = data;
		this.value = data;
	}

	//The DataTag's default value
	//@return Object defaultValue
	public Object defaultValue() {
		return defaultValue;
	}

	//The DataTag's id
	//@return String id.
	public String id() {
		return id;
	}

	//The DataTag's data. This is the edited version of the data.
	//@return Object value.
	public Object get() {
		return value;
	}

	//Set the DataTag's value. This does not change the defaultValue.
	//@param Object newData.
	public void set(Object newData) {
		this.value = newData;
	}
}
