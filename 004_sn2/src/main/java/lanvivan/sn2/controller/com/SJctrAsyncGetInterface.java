package lanvivan.sn2.controller.com;

public interface SJctrAsyncGetInterface {
}
