package lanvivan.sn2.controller.com.concrete;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
public class SJctrIPAddressInputDataModel extends SJctrSimpleDataModel {
}
