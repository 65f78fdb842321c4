package lanvivan.sn2.controller.com;

public class SJctrRoleInfoDetailUtility extends SJctrStringUtility {
}
