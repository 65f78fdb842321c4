/*
 * Stand-in for the KMIP key server: not a product's server, a small TLS server on this machine
 * that the web side's KMIP client (lanvivan.sn2.kms) can reach. This file: the managed objects,
 * held in memory, and the operations the client sends (Create, Register, Locate, Get, Get
 * Attributes, Add Attribute, Activate, Revoke, Destroy), one response batch item a request one.
 */
package standin.kmip;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps KMIP managed objects in memory, keyed by a random UUID in insertion order, and turns each
 * request message into a response message. handle() is synchronized, so connection threads change
 * the map one request at a time. It echoes the request's protocol version, or 1.0 when there is
 * none, and answers each batch item in order, copying back its operation and batch item ID. An
 * operation either fills a response payload under result status 0 or throws Failure, whose reason
 * and message go back under status 1. New objects start pre-active; Activate and Revoke change the
 * State attribute, and Destroy removes the object.
 */
public class ManagedObjects {

	static final int REQUEST_MESSAGE = 0x420078;
	static final int RESPONSE_MESSAGE = 0x42007B;
	static final int REQUEST_HEADER = 0x420077;
	static final int RESPONSE_HEADER = 0x42007A;
	static final int PROTOCOL_VERSION = 0x420069;
	static final int VERSION_MAJOR = 0x42006A;
	static final int VERSION_MINOR = 0x42006B;
	static final int BATCH_COUNT = 0x42000D;
	static final int BATCH_ITEM = 0x42000F;
	static final int OPERATION = 0x42005C;
	static final int BATCH_ITEM_ID = 0x420093;
	static final int REQUEST_PAYLOAD = 0x420079;
	static final int RESPONSE_PAYLOAD = 0x42007C;
	static final int RESULT_STATUS = 0x42007F;
	static final int RESULT_REASON = 0x42007E;
	static final int RESULT_MESSAGE = 0x42007D;
	static final int TIME_STAMP = 0x420092;
	static final int UNIQUE_IDENTIFIER = 0x420094;
	static final int OBJECT_TYPE = 0x420057;
	static final int TEMPLATE_ATTRIBUTE = 0x420091;
	static final int ATTRIBUTE = 0x420008;
	static final int ATTRIBUTE_NAME = 0x42000A;
	static final int ATTRIBUTE_VALUE = 0x42000B;
	static final int MAXIMUM_ITEMS = 0x42004F;
	static final int SYMMETRIC_KEY = 0x42008F;
	static final int KEY_BLOCK = 0x420040;
	static final int KEY_FORMAT_TYPE = 0x420042;
	static final int KEY_VALUE = 0x420045;
	static final int KEY_MATERIAL = 0x420043;
	static final int CRYPTOGRAPHIC_ALGORITHM = 0x420028;
	static final int CRYPTOGRAPHIC_LENGTH = 0x42002A;
	static final int REVOCATION_REASON = 0x420081;
	static final int REVOCATION_REASON_CODE = 0x420082;
	static final int COMPROMISE_OCCURRENCE_DATE = 0x420021;

	static final int OP_CREATE = 0x01;
	static final int OP_REGISTER = 0x03;
	static final int OP_LOCATE = 0x08;
	static final int OP_GET = 0x0A;
	static final int OP_GET_ATTRIBUTES = 0x0B;
	static final int OP_ADD_ATTRIBUTE = 0x0D;
	static final int OP_ACTIVATE = 0x12;
	static final int OP_REVOKE = 0x13;
	static final int OP_DESTROY = 0x14;

	/** Result reasons. */
	static final int ITEM_NOT_FOUND = 0x01;
	static final int OPERATION_NOT_SUPPORTED = 0x05;
	static final int MISSING_DATA = 0x06;
	static final int INVALID_FIELD = 0x07;
	static final int PERMISSION_DENIED = 0x0C;

	static final int OBJECT_SYMMETRIC_KEY = 2;
	static final int STATE_PRE_ACTIVE = 1;
	static final int STATE_ACTIVE = 2;
	static final int STATE_DEACTIVATED = 3;
	static final int STATE_COMPROMISED = 4;
	static final int REASON_KEY_COMPROMISE = 2;
	static final int REASON_CA_COMPROMISE = 3;

	/** An operation that fails with its reason. */
	static class Failure extends Exception {
		private static final long serialVersionUID = 1L;

		final int reason;

		Failure(int reason, String message) {
			super(message);
			this.reason = reason;
		}
	}

	/** A managed object: its type, its object structure, its attributes (name to value). */
	static class Managed {
		final String uid;
		final int objectType;
		final Item object;
		final Map<String, Item> attributes = new LinkedHashMap<String, Item>();

		Managed(String uid, int objectType, Item object) {
			this.uid = uid;
			this.objectType = objectType;
			this.object = object;
		}

		int state() {
			return attributes.get("State").intValue();
		}

		void set(String name, Item value) {
			attributes.put(name, value.withTag(ATTRIBUTE_VALUE));
		}
	}

	private final Map<String, Managed> m_Objects = new LinkedHashMap<String, Managed>();

	private final SecureRandom m_Random = new SecureRandom();

	/** The response message of a request message. */
	public synchronized Item handle(Item request) {
		Item header = request.find(REQUEST_HEADER);
		Item version = (header == null) ? null : header.find(PROTOCOL_VERSION);
		if (version == null) {
			version = Item.structure(PROTOCOL_VERSION, Item.integer(VERSION_MAJOR, 1), Item.integer(VERSION_MINOR, 0));
		}
		List<Item> batch = request.findAll(BATCH_ITEM);
		Item response = Item.structure(RESPONSE_MESSAGE, Item.structure(RESPONSE_HEADER, version,
				Item.dateTime(TIME_STAMP, now()), Item.integer(BATCH_COUNT, batch.size())));
		for (Item item : batch) {
			response.add(answer(item));
		}
		return response;
	}

	private Item answer(Item batchItem) {
		Item operation = batchItem.find(OPERATION);
		Item answer = Item.structure(BATCH_ITEM);
		if (operation != null) {
			answer.add(operation);
		}
		Item id = batchItem.find(BATCH_ITEM_ID);
		if (id != null) {
			answer.add(id);
		}
		try {
			Item payload = batchItem.find(REQUEST_PAYLOAD);
			if (operation == null || payload == null) {
				throw new Failure(MISSING_DATA, "operation or payload missing");
			}
			Item result = Item.structure(RESPONSE_PAYLOAD);
			run(operation.intValue(), payload, result);
			answer.add(Item.enumeration(RESULT_STATUS, 0));
			answer.add(result);
			log(operation.intValue(), "success");
		} catch (Failure f) {
			answer.add(Item.enumeration(RESULT_STATUS, 1));
			answer.add(Item.enumeration(RESULT_REASON, f.reason));
			answer.add(Item.text(RESULT_MESSAGE, f.getMessage()));
			log(operation == null ? -1 : operation.intValue(), "failed: " + f.getMessage());
		}
		return answer;
	}

	private void run(int operation, Item payload, Item result) throws Failure {
		switch (operation) {
		case OP_CREATE:
			create(payload, result);
			break;
		case OP_REGISTER:
			register(payload, result);
			break;
		case OP_LOCATE:
			locate(payload, result);
			break;
		case OP_GET:
			get(payload, result);
			break;
		case OP_GET_ATTRIBUTES:
			getAttributes(payload, result);
			break;
		case OP_ADD_ATTRIBUTE:
			addAttribute(payload, result);
			break;
		case OP_ACTIVATE:
			activate(payload, result);
			break;
		case OP_REVOKE:
			revoke(payload, result);
			break;
		case OP_DESTROY:
			destroy(payload, result);
			break;
		default:
			throw new Failure(OPERATION_NOT_SUPPORTED, "operation not supported");
		}
	}

	/** A symmetric key of the template's algorithm and length, made of random bytes. */
	private void create(Item payload, Item result) throws Failure {
		int objectType = objectType(payload);
		if (objectType != OBJECT_SYMMETRIC_KEY) {
			throw new Failure(INVALID_FIELD, "only symmetric keys are created");
		}
		Map<String, Item> template = template(payload);
		Item algorithm = template.get("Cryptographic Algorithm");
		Item length = template.get("Cryptographic Length");
		if (algorithm == null || length == null || length.intValue() <= 0 || length.intValue() % 8 != 0) {
			throw new Failure(MISSING_DATA, "cryptographic algorithm or length missing");
		}
		byte[] material = new byte[length.intValue() / 8];
		m_Random.nextBytes(material);
		Item object = Item.structure(SYMMETRIC_KEY, Item.structure(KEY_BLOCK, Item.enumeration(KEY_FORMAT_TYPE, 1),
				Item.structure(KEY_VALUE, Item.bytes(KEY_MATERIAL, material)),
				algorithm.withTag(CRYPTOGRAPHIC_ALGORITHM), length.withTag(CRYPTOGRAPHIC_LENGTH)));
		Managed managed = add(objectType, object, template);
		result.add(Item.enumeration(OBJECT_TYPE, objectType));
		result.add(Item.text(UNIQUE_IDENTIFIER, managed.uid));
	}

	/** The object of the payload (the structure beside the template) with the template's attributes. */
	private void register(Item payload, Item result) throws Failure {
		int objectType = objectType(payload);
		Item object = null;
		for (Item item : payload.items()) {
			if (item.type == Item.STRUCTURE && item.tag != TEMPLATE_ATTRIBUTE) {
				object = item;
			}
		}
		// The registered object must carry a Key Block. Objects without one, such as certificates
		// or opaque objects, which KMIP's Register accepts, fail here with Missing Data.
		if (object == null || object.find(KEY_BLOCK) == null) {
			throw new Failure(MISSING_DATA, "object missing");
		}
		Managed managed = add(objectType, object, template(payload));
		result.add(Item.text(UNIQUE_IDENTIFIER, managed.uid));
	}

	/** The objects whose attributes hold every attribute of the payload, up to Maximum Items. */
	private void locate(Item payload, Item result) {
		Item max = payload.find(MAXIMUM_ITEMS);
		int count = 0;
		for (Managed managed : m_Objects.values()) {
			if (max != null && count >= max.intValue()) {
				break;
			}
			boolean match = true;
			for (Item attribute : payload.findAll(ATTRIBUTE)) {
				Item name = attribute.find(ATTRIBUTE_NAME);
				match &= name != null && attribute.find(ATTRIBUTE_VALUE) != null
						&& attribute.find(ATTRIBUTE_VALUE).sameAs(managed.attributes.get(name.text()));
			}
			if (match) {
				result.add(Item.text(UNIQUE_IDENTIFIER, managed.uid));
				count++;
			}
		}
	}

	private void get(Item payload, Item result) throws Failure {
		Managed managed = object(payload);
		result.add(Item.enumeration(OBJECT_TYPE, managed.objectType));
		result.add(Item.text(UNIQUE_IDENTIFIER, managed.uid));
		// Any Key Format Type or key wrapping asked for in the request is ignored here, and the
		// object goes back exactly as stored. A KMIP server would convert or wrap the key as
		// asked, or refuse.
		result.add(managed.object);
	}

	/** The attributes named in the payload that the object has (all when none is named). */
	private void getAttributes(Item payload, Item result) throws Failure {
		Managed managed = object(payload);
		result.add(Item.text(UNIQUE_IDENTIFIER, managed.uid));
		List<String> names = new ArrayList<String>();
		for (Item name : payload.findAll(ATTRIBUTE_NAME)) {
			names.add(name.text());
		}
		for (Map.Entry<String, Item> attribute : managed.attributes.entrySet()) {
			if (names.isEmpty() || names.contains(attribute.getKey())) {
				result.add(attribute(attribute.getKey(), attribute.getValue()));
			}
		}
	}

	private void addAttribute(Item payload, Item result) throws Failure {
		Managed managed = object(payload);
		Item attribute = payload.find(ATTRIBUTE);
		if (attribute == null || attribute.find(ATTRIBUTE_NAME) == null || attribute.find(ATTRIBUTE_VALUE) == null) {
			throw new Failure(MISSING_DATA, "attribute missing");
		}
		// set() replaces any earlier value of the same name, so each name keeps one instance.
		// KMIP's Add Attribute instead adds a new instance and refuses a single-instance attribute
		// that is already present.
		managed.set(attribute.find(ATTRIBUTE_NAME).text(), attribute.find(ATTRIBUTE_VALUE));
		changed(managed);
		result.add(Item.text(UNIQUE_IDENTIFIER, managed.uid));
		result.add(attribute);
	}

	private void activate(Item payload, Item result) throws Failure {
		Managed managed = object(payload);
		if (managed.state() != STATE_PRE_ACTIVE) {
			throw new Failure(PERMISSION_DENIED, "object is not pre-active");
		}
		managed.set("State", Item.enumeration(0, STATE_ACTIVE));
		managed.set("Activation Date", Item.dateTime(0, now()));
		changed(managed);
		result.add(Item.text(UNIQUE_IDENTIFIER, managed.uid));
	}

	/** Compromised for a key or CA compromise, deactivated otherwise. */
	private void revoke(Item payload, Item result) throws Failure {
		Managed managed = object(payload);
		Item reason = payload.find(REVOCATION_REASON);
		if (reason == null || reason.find(REVOCATION_REASON_CODE) == null) {
			throw new Failure(MISSING_DATA, "revocation reason missing");
		}
		int code = reason.find(REVOCATION_REASON_CODE).intValue();
		if (code == REASON_KEY_COMPROMISE || code == REASON_CA_COMPROMISE) {
			managed.set("State", Item.enumeration(0, STATE_COMPROMISED));
			managed.set("Compromise Date", Item.dateTime(0, now()));
			Item occurrence = payload.find(COMPROMISE_OCCURRENCE_DATE);
			if (occurrence != null) {
				managed.set("Compromise Occurrence Date", occurrence);
			}
		} else {
			managed.set("State", Item.enumeration(0, STATE_DEACTIVATED));
			managed.set("Deactivation Date", Item.dateTime(0, now()));
		}
		managed.set("Revocation Reason", reason);
		changed(managed);
		result.add(Item.text(UNIQUE_IDENTIFIER, managed.uid));
	}

	/** An active object is revoked before it may be destroyed. */
	private void destroy(Item payload, Item result) throws Failure {
		Managed managed = object(payload);
		if (managed.state() == STATE_ACTIVE) {
			throw new Failure(PERMISSION_DENIED, "object is active");
		}
		m_Objects.remove(managed.uid);
		result.add(Item.text(UNIQUE_IDENTIFIER, managed.uid));
	}

	private Managed add(int objectType, Item object, Map<String, Item> template) {
		Managed managed = new Managed(UUID.randomUUID().toString(), objectType, object);
		managed.set("Unique Identifier", Item.text(0, managed.uid));
		managed.set("Object Type", Item.enumeration(0, objectType));
		managed.set("State", Item.enumeration(0, STATE_PRE_ACTIVE));
		managed.set("Initial Date", Item.dateTime(0, now()));
		for (Map.Entry<String, Item> attribute : template.entrySet()) {
			managed.set(attribute.getKey(), attribute.getValue());
		}
		changed(managed);
		m_Objects.put(managed.uid, managed);
		return managed;
	}

	private void changed(Managed managed) {
		managed.set("Last Change Date", Item.dateTime(0, now()));
	}

	private Managed object(Item payload) throws Failure {
		Item uid = payload.find(UNIQUE_IDENTIFIER);
		if (uid == null) {
			throw new Failure(MISSING_DATA, "unique identifier missing");
		}
		Managed managed = m_Objects.get(uid.text());
		if (managed == null) {
			throw new Failure(ITEM_NOT_FOUND, "no object " + uid.text());
		}
		return managed;
	}

	private static int objectType(Item payload) throws Failure {
		Item type = payload.find(OBJECT_TYPE);
		if (type == null) {
			throw new Failure(MISSING_DATA, "object type missing");
		}
		return type.intValue();
	}

	/** The attributes of the payload's template (name to value). */
	private static Map<String, Item> template(Item payload) {
		Map<String, Item> map = new LinkedHashMap<String, Item>();
		Item template = payload.find(TEMPLATE_ATTRIBUTE);
		for (Item attribute : (template == null) ? new ArrayList<Item>() : template.findAll(ATTRIBUTE)) {
			Item name = attribute.find(ATTRIBUTE_NAME);
			Item value = attribute.find(ATTRIBUTE_VALUE);
			if (name != null && value != null) {
				map.put(name.text(), value);
			}
		}
		return map;
	}

	private static Item attribute(String name, Item value) {
		return Item.structure(ATTRIBUTE, Item.text(ATTRIBUTE_NAME, name), value.withTag(ATTRIBUTE_VALUE));
	}

	private static long now() {
		return System.currentTimeMillis() / 1000L;
	}

	private static void log(int operation, String text) {
		System.out.println("[KMIP stand-in] operation 0x" + Integer.toHexString(operation) + " " + text);
	}
}
