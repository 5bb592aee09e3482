package stubserver;

/**
 * One module's API endpoints: registers its routes, each with the in-memory state it keeps.
 */
public interface Endpoints {
    void register(ApiServer server);
}
