/*
 * Creates a component for a container in one of two ways chosen by kind. With kind 0 it reads the
 * Context from the container, picks a value by the kind field of the ComponentSpec in source, and
 * returns that value with name in a ComponentInfo. With any other kind it hands the container to
 * the delegate of the DelegatingComponent in source, inside a trace section labelled with name.
 * The fields are final, so an instance always takes the same branch, and source must have the type
 * that branch casts to.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import specs.ComponentSpec;

import app.analytics.events.ComponentContainer;

import components.ComponentProvider;
import components.DelegatingComponent;

public final class ComponentFactory implements ComponentProvider {


    public ComponentFactory(int kind, Object source, String name) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                Context appContext = (Context) container.get(Context.class);
                int specKind = ((ComponentSpec) source).kind;
                // Starting from the empty string means a path that finds nothing, such as a null
                // ApplicationInfo, still yields a ComponentInfo holding "" rather than null.
                String value = "";
                switch (specKind) {
                    case 1:
                        ApplicationInfo info1 = appContext.getApplicationInfo();
                        if (info1 != null) {
                            value = String.valueOf(info1.targetSdkVersion);
                        } else {
                            value = "";
                        }
                        break;
                    case 2:
                        ApplicationInfo info2 = appContext.getApplicationInfo();
                        if (info2 != null) {
                            value = String.valueOf(info2.minSdkVersion);
                        } else {
                            value = "";
                        }
                        break;
                    case 3:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in order and stop at the first match, so a device
                        // reporting both television and watch features gives "tv". The embedded
                        // feature is only checked from API level O (26) up.
                        if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (sdkInt >= Build.VERSION_CODES.O && appContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        } else {
                            value = "";
                        }
                        break;
                    default:
                        // Spec kinds other than 1, 2 and 3 report the installer of this package; a
                        // null installer leaves the value empty.
                        String pkgName = appContext.getPackageName();
                        String installer = appContext.getPackageManager().getInstallerPackageName(pkgName);
                        if (installer != null) {
                            value = FirebaseCommonRegistrar.a(installer);
                        } else {
                            value = "";
                        }
                        break;
                }
                return new ComponentInfo(name, value);
            default:
                DelegatingComponent delegate = (DelegatingComponent) source;
                try {
                    Trace.beginSection(name);
                    return delegate.delegate.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    public final int kind;
    public final String name;
    public final Object source;

    
}
