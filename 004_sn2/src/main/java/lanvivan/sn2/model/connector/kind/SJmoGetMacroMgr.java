package lanvivan.sn2.model.connector.kind;

public class SJmoGetMacroMgr implements lanvivan.sn2.model.connector.inf.SJmoGetKind_IF {
}
