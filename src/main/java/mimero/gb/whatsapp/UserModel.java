/*
 * An empty class with no fields or methods; MethodsTest matches it as a Retrofit response type.
 */
package mimero.gb.whatsapp;

public class UserModel {
}
