package lanvivan.sn2.controller.com;

public class SJctrDefaultAuthorize implements SJctrAuthorize {
}
