// Stand-in for the UMP consent SDK's ConsentRequestParameters (not served here), under the code's name.
package u2;

public class ConsentRequestParams {
}
