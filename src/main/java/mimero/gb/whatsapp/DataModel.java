/*
 * Pairs two string lists, titles and links, held as public mutable fields without copying.
 */
package mimero.gb.whatsapp;

import java.util.ArrayList;

public class DataModel {
   
   public ArrayList<String> Titles;
    public ArrayList<String> Links;

    public DataModel(ArrayList<String> titles, ArrayList<String> link) {
       Titles= titles;
       Links=link;
    }

}
