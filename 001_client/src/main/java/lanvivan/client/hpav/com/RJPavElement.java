/*
 * A named tree-node object whose equality, hash and ordering all depend on the name only. Tree
 * hooks such as createChildren and selectNode do nothing here, and getAllowsChildren returns
 * false, so subclasses supply tree behaviour and icons.
 */
package lanvivan.client.hpav.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.Icon;

import lanvivan.client.com.abs.RJaContainIcon;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.abs.RJaTreeNodeObject;

public class RJPavElement implements RJPavConstants, Comparable, Serializable, RJaContainIcon, RJaTreeNodeObject{
	protected RJaTreeNode treeNode;

	protected String name;

	protected RJPavAbstractDataSupplier supplier;

	protected ArrayList children = null;

	protected HashMap childrenMap = null;

	public RJPavElement() {
		this("???", null);
	}

	/**
	 * @param name
	 * @param supp
	 */
	public RJPavElement(String name, RJPavAbstractDataSupplier supp) {
		this.name = name;
		supplier = supp;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object other) {
		boolean eq = false;
		if(other instanceof RJPavElement){
			// Two elements with the same name are equal whatever their supplier or children; a
			// null name throws here.
			eq = name.equals(((RJPavElement)other).getName());
		}
		return eq;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	public String getName() {
		return name;
	}

	public void setName(String string) {
		name = string;
	}

	public void setSupplier(RJPavAbstractDataSupplier elm) {
		supplier = elm;
	}

	public String toString(){
		return name;
	}

	public int compareTo(Object rElm){
		int ret = 1;
		if(rElm instanceof RJPavElement){
			String localName = name;
			String romName = ((RJPavElement)rElm).getName();

			// Orders by name; a non-element argument always sorts as greater (1).
			ret = localName.compareTo(romName);
		}
		return ret;
	}

	public Icon getIcon(){
		return getIcon(false);
	}

	public Icon getIcon(boolean isSelect){
		return null;
	}

	// TreeNodeObject ImplementationMethod
	public void setTreeNode(RJaTreeNode node){
		treeNode = node;
	}
	/**
	 * Does nothing here; subclasses that build child nodes override it.
	 */
	public void createChildren( RJaTreeManager mana,
								RJaTreeNode mNode,
								boolean IscallFromProduct,
								int genNbr ){
		// Need Override because Dummy., ABSTRACT Mode .
	}

	public boolean getAllowsChildren(){
		return false;
	}
	public void selectNode(RJaTreeNode mNode){}

	/**
	 * Integerに変換する
	 */
	public static Integer newInteger(int no){
		// Negative numbers give null, e.g. -1 gives null and 0 gives Integer 0.
		Integer ret = null;
		if(no>=0){
			ret = new Integer(no);
		}
		return ret;
	}
}
