/*
 * An empty class with no members; MethodsTest matches it as a Retrofit response type, like
 * UserModel.
 */
package mimero.gb.whatsapp;

public class UserModelNews {
}
