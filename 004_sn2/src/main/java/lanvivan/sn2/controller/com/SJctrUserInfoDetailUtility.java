package lanvivan.sn2.controller.com;

public class SJctrUserInfoDetailUtility extends SJctrStringUtility {
}
