/*
 * Checked exception for PAV screens that carries only a message; the no-argument form leaves the
 * message null.
 */
package lanvivan.client.hpav.com;

public class RJPavException extends Exception{

	public RJPavException(){
		this(null);
	}

	public RJPavException(String text){
		super(text);
	}

}
