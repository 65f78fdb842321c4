package lanvivan.client.openldevguard.utility;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>ObjectUtilities class implementation file.</p>
 *
 */
public final class ObjectUtilities {

	/**
	 * ObjectUtilities constructor method.
	 * This method prohibits from outside.
	 */
	private ObjectUtilities(){}

	/**
	 * Create new object instance of specified class name.
	 * @param sClassName class name of object to be created
	 * @return newly created object
	 * @exception ClassNotFoundException - if the class with specified name could not be found
	 * @exception InstantiationException - if the class with specifed name represents an abstract class, an interface, an array class, a primitive type, or void...
	 * @exception IllegalAccessException - if the class or its nullary constructor is not accessible
	 */
	public static Object createObject(String sClassName) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		return createObject(Class.forName(sClassName));
	}

	/**
	 * Create new object instance of specified class.
	 * @param clsClass class of object to be created
	 * @return newly created object
	 * @exception InstantiationException - if the class with specifed name represents an abstract class, an interface, an array class, a primitive type, or void...
	 * @exception IllegalAccessException - if the class or its nullary constructor is not accessible
	 */
	public static Object createObject(Class clsClass) throws InstantiationException, IllegalAccessException {
		// Only a nullary constructor the caller may access is used here.
		return clsClass.newInstance();
	}

	/**
	 * Create new object instance of specified class name which have constructor specified parameter of classes.
	 * @param sClassName name of class to be created
	 * @param clsArgumentClasses classes of construtor's arguments
	 * @return newly created object
	 * @exception ClassNotFoundException - if the class with specified name could not be found
	 * @exception NoSuchMethodException - if a constructor found with specifed argument classes could not be found
	 * @exception InvocationTargetException - if the constructor of the class throws an exception.
	 * @exception InstantiationException - if the class with specifed name represents an abstract class, an interface, an array class, a primitive type, or void...
	 * @exception IllegalAccessException - if the class or its nullary constructor is not accessible
	 */
	public static Object createObject(String sClassName, Class[] clsArgumentClasses) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
		return createObject(Class.forName(sClassName), clsArgumentClasses);
	}

	/**
	 * Create new object instance of specified class with its constructor specfied parameter classes.
	 * @param clsClass class of object to be created
	 * @param clsArgumentClasses classes of construtor's arguments
	 * @return newly created object
	 * @exception NoSuchMethodException - if a constructor found with specifed argument classes could not be found
	 * @exception InvocationTargetException - if the constructor of the class throws an exception.
	 * @exception InstantiationException - if the class with specifed name represents an abstract class, an interface, an array class, a primitive type, or void...
	 * @exception IllegalAccessException - if the class or its nullary constructor is not accessible
	 */
	public static Object createObject(Class clsClass, Class[] clsArgumentClasses) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
		Object obj;

		// A null type array means the nullary constructor, while an empty array goes through the
		// matching search below and finds the same constructor.
		if( clsArgumentClasses == null ){
			/* 引数指定が無い場合は，無引数のコンストラクタを実行し，インスタンス生成する */
			obj = createObject(clsClass);
		} else {
			/* nullを引数に見立てて，コンストラクタ実行する */
			Object[] objArguments = new Object[clsArgumentClasses.length];
			// Every argument is null, so a constructor with a primitive parameter fails when
			// invoked even if its types match.
			for(int iIndex = 0;iIndex < clsArgumentClasses.length;iIndex++)
				objArguments[iIndex] = null;
	
			obj = createObject(clsClass, clsArgumentClasses, objArguments);
		}

		return obj;
	}

	/**
	 * Create new object instance of specified class name which have constructor with specified arguments.
	 * @param sClassName name of class to be created
	 * @param objArguments object arrays which represents constructor's arguments
	 * @return newly created object
	 * @exception ClassNotFoundException - if the class with specified name could not be found
	 * @exception NoSuchMethodException - if a constructor found with specifed argument classes could not be found
	 * @exception InvocationTargetException - if the constructor of the class throws an exception.
	 * @exception InstantiationException - if the class with specifed name represents an abstract class, an interface, an array class, a primitive type, or void...
	 * @exception IllegalAccessException - if the class or its nullary constructor is not accessible
	 */
	public static Object createObject(String sClassName, Object[] objArguments) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
		return createObject(Class.forName(sClassName), objArguments);
	}

	/**
	 * Create new object instance of specified class with its constructor specfied parameter classes.
	 * @param clsClass class of object to be created
	 * @param objArguments object arrays which represents constructor's arguments
	 * @return newly created object
	 * @exception NoSuchMethodException - if a constructor found with specifed argument classes could not be found
	 * @exception InvocationTargetException - if the constructor of the class throws an exception.
	 * @exception InstantiationException - if the class with specifed name represents an abstract class, an interface, an array class, a primitive type, or void...
	 * @exception IllegalAccessException - if the class or its nullary constructor is not accessible
	 */
	public static Object createObject(Class clsClass, Object[] objArguments) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
		Object obj;

		// A null argument array means the nullary constructor.
		if( objArguments == null ){
			/* 引数指定が無い場合は，無引数のコンストラクタを実行し，インスタンス生成する */
			obj = createObject(clsClass);
		} else {
			/* 引数のクラス一覧を生成する */
			List lstArgumentClasses = new ArrayList();
			// Each argument's runtime class must equal the declared parameter type exactly: an
			// Integer argument does not match an int or Number parameter, and a null element
			// throws NullPointerException.
			for(int iIndex = 0;iIndex < objArguments.length;iIndex++)
				lstArgumentClasses.add(objArguments[iIndex].getClass());

			obj = createObject(clsClass, (Class[])lstArgumentClasses.toArray(new Class[0]), objArguments);
		}

		return obj;
	}

	/**
	 * Create new object instance of specified class name which have constructor specified parameter of classes with arguments.
	 * @param sClassName name of class to be created
	 * @param clsArgumentClasses classes of construtor's arguments
	 * @param objArguments object arrays which represents constructor's arguments
	 * @return newly created object
	 * @exception ClassNotFoundException - if the class with specified name could not be found
	 * @exception NoSuchMethodException - if a constructor found with specifed argument classes could not be found
	 * @exception InvocationTargetException - if the constructor of the class throws an exception.
	 * @exception InstantiationException - if the class with specifed name represents an abstract class, an interface, an array class, a primitive type, or void...
	 * @exception IllegalAccessException - if the class or its nullary constructor is not accessible
	 */
	public static Object createObject(String sClassName, Class[] clsArgumentClasses, Object[] objArguments) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
		return createObject(Class.forName(sClassName), clsArgumentClasses, objArguments);
	}

	/**
	 * Create new object instance of specified class with its constructor specfied parameter classes with specified arguments.
	 * @param clsClass class of object to be created
	 * @param clsArgumentClasses classes of construtor's arguments
	 * @param objArguments object arrays which represents constructor's arguments
	 * @return newly created object
	 * @exception NoSuchMethodException - if a constructor found with specifed argument classes could not be found
	 * @exception InvocationTargetException - if the constructor of the class throws an exception.
	 * @exception InstantiationException - if the class with specifed name represents an abstract class, an interface, an array class, a primitive type, or void...
	 * @exception IllegalAccessException - if the class or its nullary constructor is not accessible
	 */
	public static Object createObject(Class clsClass, Class[] clsArgumentClasses, Object[] objArguments) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
		// A null type array falls back to the nullary constructor and ignores objArguments.
		if( clsArgumentClasses == null )
			return createObject(clsClass);

		/* このクラスの持つコンストラクタの一覧を取得する */
		Constructor[] conConstructors = clsClass.getDeclaredConstructors();
		Constructor conConstructor = null;

		/* 引数の一致するコンストラクタを見つける */
		for(int iIndex = 0;iIndex < conConstructors.length;iIndex++){
			Constructor con = conConstructors[iIndex];

			Class[] clsCurrentArgumentClasses = con.getParameterTypes();
			/* 各コンストラクタの引数クラスと指定された引数クラスの配列を比較する */
			if( Arrays.equals(clsArgumentClasses, clsCurrentArgumentClasses) ){
				/* 一致したコンストラクタを設定し，検索を終了する */
				conConstructor = con;
				break;
			}
		}

		/* 該当するコンストラクタが見つからない場合には例外をスローする */
		if( conConstructor == null ){
			StringBuffer sbArgumentClasses = new StringBuffer();
			for(int iIndex = 0;iIndex < clsArgumentClasses.length;iIndex++){
				if( iIndex != 0 )
					sbArgumentClasses.append(", ");
				sbArgumentClasses.append(clsArgumentClasses[iIndex].getName());
			}

			String sClassName = clsClass.getName();
			StringBuffer sbExceptionMessage = new StringBuffer();
			// The message repeats the full class name as the constructor name, for example "Cannot
			// found constructor [a.B.a.B(java.lang.String)]".
			sbExceptionMessage.append("Cannot found constructor [")
							.append(sClassName).append(".").append(sClassName)
							.append("(").append(sbArgumentClasses).append(")]");
			throw new NoSuchMethodException(sbExceptionMessage.toString());
		}

		/* オブジェクトを生成する */
		return conConstructor.newInstance(objArguments);
	}

	/**
	 * Get class name of object.
	 * @param obj an object
	 * @return class name of object
	 */
	public static String getClassName(Object obj){
		/* 渡されたオブジェクトからクラス名を取得して返す */
		return obj.getClass().getName();
	}

	/**
	 * Get package name of this object.
	 * @param obj an object
	 * @return package name of object
	 */
	public static String getPackageName(Object obj){
		/* 実行クラスからパッケージを取得し，名前を返す */
		return obj.getClass().getPackage().getName();
	}
}
