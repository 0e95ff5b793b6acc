/*
 * Mutable set of HTTP client settings; the constructor fills in defaults. Every field is public
 * and non-final except the two interceptor lists, whose references are final but whose contents
 * can still change. Fields the constructor does not set stay null: proxySelector,
 * sslSocketFactory, trustManager, certificateChainCleaner, dnsResolver, connectionPool and
 * certificatePinner.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {
    public short maxRequestSize;
    public RouteRegistry routeDatabase;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public EventListenerFactory eventListenerFactory;
    public boolean retryOnConnectionFailure;
    public boolean followRedirects;
    public u03 authenticator;
    public boolean followSslRedirects;
    public boolean cookieJar;
    public CategoryConverter dispatcher;
    public v02 cache;
    public ProxySelector proxySelector;
    public u03 proxyAuthenticator;
    public SocketFactory socketFactory;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public List connectionSpecs;
    public List protocols;
    public HostnameVerifier hostnameVerifier;
    public CertificateOptions certificateOptions;
    public td9 certificateChainCleaner;
    public int callTimeout;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public char minimumHeaderLength;
    public DnsResolver dnsResolver;
    public ConnectionPoolHolder connectionPool;
    public s94 certificatePinner;

    public HttpClientBuilder() {
        // The route registry and both interceptor lists are new objects for each builder, so two
        // freshly built builders do not share them.
        this.routeDatabase = new RouteRegistry((byte) 9);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        TimeZone timeZone = TimeZoneDefaults.DEFAULT;
        this.eventListenerFactory = new EventListenerFactory(EventListenerDefaults.NONE, (byte) 10);
        this.retryOnConnectionFailure = true;
        this.followRedirects = true;
        // The same authenticator object is assigned to both authenticator and proxyAuthenticator.
        u03 authenticator = u03.e;
        this.authenticator = authenticator;
        this.followSslRedirects = true;
        this.cookieJar = true;
        this.dispatcher = CategoryConverter.NONE;
        this.cache = CacheDefaults.DEFAULT;
        ProxyDefaults proxyDefaults = ProxyDefaults.INSTANCE;
        this.proxyAuthenticator = authenticator;
        this.socketFactory = SocketFactory.getDefault();
        List tlsVersionAndCipherSuites = ConnectionSpecDefaults.DEFAULT_SPECS;
        // connectionSpecs and protocols take the shared default list references themselves.
        // Editing those lists in place would reach every builder still holding the defaults, so
        // assign a new list instead.
        this.connectionSpecs = tlsVersionAndCipherSuites;
        this.protocols = ConnectionSpecDefaults.DEFAULT_PROTOCOLS;
        this.hostnameVerifier = HostnameVerifierDefaults.INSTANCE;
        this.certificateOptions = CertificateOptions.DEFAULT;
        this.callTimeout = 0;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.minimumHeaderLength = '\uea60';
        this.maxRequestSize = 1024;
    }
}
