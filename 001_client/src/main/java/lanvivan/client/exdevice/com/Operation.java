/*
 * Enum-style registry of operation constants, each identified by a target class and an integer
 * type. Every constructor call adds the new instance to a shared static set, which getOperation
 * searches by that pair. getCurrentOperation feeds it the entry class and operation of a
 * PresetManager, and isPossibleTo compares that result with a requested operation. An operation
 * that names a detail class lazily gets one PresetViewTableDataModel, cached in a static map keyed
 * by the operation. destroy empties both the set and the cache.
 */
package lanvivan.client.exdevice.com;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.PresetManager;
import lanvivan.client.exdevice.utility.Debug;

/**
 * オペレーション定数クラス。
 *
 * いわゆる、enum type。
 *
 */
public class Operation {

    public static final Operation UNKNOWN_OPERATION;
    public static final Operation NO_OPERATION;

    /**
     * Java runs static initializers in source order, so this set and the map below are created
     * before the static block. The two constants register themselves into the set, so both fields
     * must stay above that block.
     */
    private static Set operationsSet = new HashSet();

    private static Map modelMap = new HashMap();


    static {
        // UNKNOWN_OPERATION gets type -2 and NO_OPERATION gets -1, both with a null target, so the
        // two stay distinct under equals.
        int no = -1;
        UNKNOWN_OPERATION =
            new Operation(null,no - 1,Guidance.TEXT_UNKNOWNOPERATION.getText());
        NO_OPERATION =
            new Operation(null,no,Guidance.TEXT_NOOPERATION.getText());
    }


    private Class operationTarget;
    private int operationType;
    private String operationName;
    private Class detailClass;

    /**
     * <code>Operation</code>サブクラスのコンストラクタ用に
     * 提供されるコンストラクタ。
     *
     * サブクラスでオペレーション名を登録する際に利用できる。
     *
     */
    protected Operation(Class target,int type,String name) {
        this(target,type,name,null);
    }

    /**
     * <code>Operation</code>サブクラスのコンストラクタ用に
     * 提供されるコンストラクタ。
     *
     * サブクラスでオペレーション名を登録する際に利用できる。
     *
     */
    protected Operation(Class target,int type,String name
                                        ,Class detail) {
        // A null or blank name such as "  " is stored as "Unknown", so getName never returns null.
        String realName = name;

        if((name == null) || (name.trim().equals("")) ){
            realName = "Unknown";
        }

        operationTarget = target;
        operationType = type;

        operationName = realName;
        detailClass = detail;

        // Registering inside the constructor makes any new instance visible to values() and
        // getOperation before a subclass constructor body has run.
        regist(this);
    }


    /**
     * Only the target class and type decide equality; name and detail class are ignored, so the
     * registry and the model cache treat such operations as one key.
     */
    public boolean equals(Object obj) {
        boolean flg = false;

        if(obj instanceof Operation) {
            Operation destination = (Operation) obj;
            flg = equals(destination.operationTarget
                                        ,destination.operationType);
        }

        return flg;
    }

    /**
     * Adds the target's hash (0 for a null target) to the type, so NO_OPERATION hashes to -1. This
     * stays consistent with equals because Class objects compare by identity.
     */
    public int hashCode() {
        int result = 0;

        if(operationTarget != null) {
            result = operationTarget.hashCode();
        }

        result += operationType;

        return result;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("operation:[");
        buf.append(operationName);
        buf.append("]");
        buf.append("");
        return buf.toString();
    }



    public boolean equals(Class target,int type) {
        boolean result = false;

        if( (this.operationTarget == target)
            && (this.operationType == type)
        ) {
            result = true;
        }

        return result;
    }

    public String getName() {
        return operationName;
    }


    public PresetViewTableDataModel getDetailModel()
                throws EXDException {
        return getTableDataModel(this);
    }



    /**
     * Returns a snapshot copied under the set's lock, so callers iterate without holding it; the
     * order is HashSet order and is unspecified.
     */
    public static Operation[] values() {
        Operation[] result = null;

        synchronized(operationsSet) {
            Operation[] type = new Operation[0];
            result = (Operation[]) operationsSet.toArray(type);
        }

        return result;
    }


    /**
     * Any pair with no registered match, for example an unused type number, yields
     * UNKNOWN_OPERATION rather than null.
     */
    public static Operation getOperation(Class target,int type) {
        Operation result = UNKNOWN_OPERATION;

        Operation[] operations = values();
        for(int idx = 0;idx < operations.length;idx++) {
            Operation targetOperation = operations[idx];
            if(targetOperation.equals(target,type)) {
                result = targetOperation;
                break;
            }
        }

        return result;
    }


    /**
     * <code>Operation</code>を取得するメソッド。
     *
     * <code>PresetManager.getEntryClass()</code>、<code>getEntryOperation()</code>を用い、
     * その結果からオペレーションを取得します。
     */
    public static Operation getCurrentOperation(PresetManager manager) {
        Operation result = UNKNOWN_OPERATION;

        if(manager != null) {
            Class entryClass = manager.getEntryClass();
            int operation = manager.getEntryOperation();

            result = getOperation(entryClass,operation);
        }

        return result;
    }



    /**
     * <code>Preset</code>の更新操作が可能かの判定メソッド。
     *
     * Managerの持つ情報に対象のオペレーションを加えるれるか、という判定を行う。
     *
     */
    public static boolean isPossibleTo(PresetManager manager,Class target,int type
    ) {
        Operation operation = getOperation(target, type);
        return isPossibleTo(manager,operation);
    }

    /**
     * <code>Preset</code>の更新操作が可能かの判定メソッド。
     *
     * Managerの持つ情報に対象のオペレーションを加えるれるか、という判定を行う。
     *
     */
    public static boolean isPossibleTo(PresetManager manager,Operation operation
    ) {
        // Allowed when the manager holds no operation or already holds the same one. Current (A,1)
        // with request (A,2) gives false. Current NO_OPERATION allows any request. A null manager
        // makes the current value UNKNOWN_OPERATION, which blocks every request except
        // UNKNOWN_OPERATION itself.
        boolean result = true;

        Operation currentOperation = getCurrentOperation(manager);

        if( (currentOperation.equals(NO_OPERATION) == false)
            && (currentOperation.equals(operation) == false)
        ) {
            result = false;
        }

        return result;
    }


    /**
     * <code>Operation</code>に登録されている内容を破棄する。
     *
     */
    public static void destroy() {
        // Afterwards the set holds not even the two constants, so getOperation returns
        // UNKNOWN_OPERATION for every pair until new instances are constructed.
        synchronized(operationsSet) {
            operationsSet.clear();
        }

        synchronized(modelMap) {
            modelMap.clear();
        }
    }


    private static void regist(Operation target) {
        synchronized(operationsSet) {
            // HashSet.add keeps the existing element on a duplicate, so a later instance with the
            // same target and type is not stored and lookups keep returning the first one.
            operationsSet.add(target);
        }
    }


    private static PresetViewTableDataModel getTableDataModel(Operation target)
                throws EXDException {
        PresetViewTableDataModel result = null;

        // Operations without a detail class, the two constants included, yield null. Otherwise the
        // model is created once per operation key, and every later caller receives that same
        // instance.
        if(target.detailClass != null) {
            synchronized(modelMap) {
                if(modelMap.containsKey(target)) {
                    result =
                        (PresetViewTableDataModel) modelMap.get(target);
                } else {
                    result = createNewTableDataModel(target.detailClass);
                    modelMap.put(target, result);
                }
            }
        }

        return result;
    }


    private synchronized static PresetViewTableDataModel createNewTableDataModel(
                            Class targetClass)
                                throws EXDException {
        Object result = null;

        try {
            // newInstance needs an accessible no-argument constructor. Any failure here lands in
            // the catch below, including the EXDException thrown for a wrong type; it is printed
            // and replaced by a fresh EXDException with the same codes.
            Object instanceObject = targetClass.newInstance();
            if(instanceObject instanceof PresetViewTableDataModel) {
                result = instanceObject;
            } else {
                Debug.println("is not 'PresetViewTableDataModel'.");
                Debug.println("  -> " + instanceObject);
                throw new EXDException(610
                                        ,7060);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            throw new EXDException(610
                                    ,7060);
        }

        return (PresetViewTableDataModel) result;
    }

}
