// Stand-in for the app's servers: one part's endpoints. A class appserver.<Name>Part (Name one of
// AppServer.PARTS) implementing this is found by name and asked to register its routes.
package appserver;

public interface Part {
    void register(Routes routes, Store store);
}
