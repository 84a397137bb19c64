package com.telnovia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every binding class in the build against the layout it is named after: the layout inflates, the
 * view binding's bind() finds each view it looks up, and a data binding's root carries the tag the
 * mapper expects and its Impl maps every slot (no view field left null) and runs its expressions. The classes are found on the class path, so the test
 * grows with the build.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {
  private static final String[] PACKAGES = {
      "com.telnovia.wallet.databinding", "com.android.common.databinding",
      "com.telnovia.multisig_wallet.databinding"};

  @Parameters(name = "{0}")
  public static List<Object[]> bindings() throws Exception {
    Set<String> names = new TreeSet<>();
    for (String pkg : PACKAGES) {
      Enumeration<URL> dirs = BindingLayoutsTest.class.getClassLoader()
          .getResources(pkg.replace('.', '/'));
      while (dirs.hasMoreElements()) {
        URL url = dirs.nextElement();
        if (!"file".equals(url.getProtocol())) {
          continue;
        }
        String[] files = new File(url.toURI()).list();
        for (String f : files == null ? new String[0] : files) {
          if (f.endsWith("Binding.class")) {
            names.add(pkg + "." + f.substring(0, f.length() - ".class".length()));
          }
        }
      }
    }
    List<Object[]> params = new ArrayList<>();
    for (String n : names) {
      params.add(new Object[] {n});
    }
    return params;
  }

  private final String className;

  public BindingLayoutsTest(String className) {
    this.className = className;
  }

  @Test
  public void layoutBindsEveryView() throws Exception {
    Class<?> cls = Class.forName(className);
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    String simple = cls.getSimpleName();
    String layout = simple.substring(0, simple.length() - "Binding".length())
        .replaceAll("(?<=.)([A-Z])", "_$1").toLowerCase();
    int layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
    assertTrue("no layout " + layout, layoutId != 0);
    LayoutInflater inflater = LayoutInflater.from(context);
    FrameLayout parent = new FrameLayout(context);

    if (ViewDataBinding.class.isAssignableFrom(cls)) {
      // What the data binder mapper does for this layout: check the root tag, build the Impl.
      View root = inflater.inflate(layoutId, parent, false);
      assertEquals("layout/" + layout + "_0", root.getTag());
      ViewDataBinding binding = (ViewDataBinding) Class.forName(className + "Impl")
          .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
      binding.executePendingBindings();
      assertAllViewsMapped(binding, binding.getClass());
    } else {
      // A <merge> layout is bound on the parent it was inflated into.
      View root = isMerge(context, layoutId)
          ? inflater.inflate(layoutId, parent, true) : inflater.inflate(layoutId, parent, false);
      ViewBinding binding = (ViewBinding) cls.getMethod("bind", View.class).invoke(null, root);
      assertEquals(root, binding.getRoot());
      assertAllViewsMapped(binding, cls);
    }
  }

  private static boolean isMerge(Context context, int layoutId) throws Exception {
    try (XmlResourceParser parser = context.getResources().getLayout(layoutId)) {
      int type;
      while ((type = parser.next()) != XmlPullParser.START_TAG) {
        if (type == XmlPullParser.END_DOCUMENT) {
          return false;
        }
      }
      return "merge".equals(parser.getName());
    }
  }

  /** Every view, view binding or data binding field of the class and its binding supertypes is set. */
  private static void assertAllViewsMapped(Object binding, Class<?> cls) throws Exception {
    for (Class<?> c = cls; c != null && c != ViewDataBinding.class && c != Object.class;
        c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (Modifier.isStatic(f.getModifiers())) {
          continue;
        }
        Class<?> t = f.getType();
        if (View.class.isAssignableFrom(t) || ViewBinding.class.isAssignableFrom(t)) {
          f.setAccessible(true);
          assertNotNull(c.getSimpleName() + "." + f.getName() + " not mapped", f.get(binding));
        }
      }
    }
  }
}
