package lanvivan.serverux.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The data of one side of a SanRmiFunction: an object of one class, carried as its Java
 * serial form.
 */
public class SanRmiDataFormat {

	private Class<?> m_Type;

	public SanRmiDataFormat(Class<?> type) {
		m_Type = type;
	}

	public int getByteSize(Object obj) {
		return toByte(obj).length;
	}

	public byte[] toByte(Object obj) {
		if (!m_Type.isInstance(obj)) {
			throw new IllegalArgumentException("not a " + m_Type.getName() + ": " + obj);
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(obj);
			oos.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot write " + m_Type.getName(), e);
		}
	}

	/** The object of byData; (10, 7060) when byData does not hold one of this format's class. */
	public Object toObject(byte[] byData) throws GetRmiException {
		Object obj;
		try {
			obj = new ObjectInputStream(new ByteArrayInputStream(byData)).readObject();
		} catch (IOException e) {
			throw new GetRmiException(10, 7060);
		} catch (ClassNotFoundException e) {
			throw new GetRmiException(10, 7060);
		}
		if (!m_Type.isInstance(obj)) {
			throw new GetRmiException(10, 7060);
		}
		return obj;
	}

	public boolean isFormatOf(Object obj) {
		return m_Type.isInstance(obj);
	}
}
