package io.flutter.embedding.engine.loader;

/** Stand-in for Flutter's FlutterApplicationInfo: where the app's compiled Dart parts lie. */
public final class FlutterApplicationInfo {
    public final String aotSharedLibraryName;
    public final String vmSnapshotData;
    public final String isolateSnapshotData;
    public final String flutterAssetsDir;
    public final String domainNetworkPolicy;
    public final String nativeLibraryDir;
    final boolean automaticallyRegisterPlugins;

    public FlutterApplicationInfo(String aotSharedLibraryName, String vmSnapshotData, String isolateSnapshotData,
                                  String flutterAssetsDir, String domainNetworkPolicy, String nativeLibraryDir,
                                  boolean automaticallyRegisterPlugins) {
        this.aotSharedLibraryName = aotSharedLibraryName;
        this.vmSnapshotData = vmSnapshotData;
        this.isolateSnapshotData = isolateSnapshotData;
        this.flutterAssetsDir = flutterAssetsDir;
        this.domainNetworkPolicy = domainNetworkPolicy;
        this.nativeLibraryDir = nativeLibraryDir;
        this.automaticallyRegisterPlugins = automaticallyRegisterPlugins;
    }
}
