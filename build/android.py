#!/usr/bin/env python3
"""Android side of the Maven build (run by exec-maven-plugin at generate-sources).

1. Copies src/main/java to TARGET/src-main (aapt's R.java files are written next to the sources there).
2. Unpacks each AAR (copied by maven-dependency-plugin into TARGET/aars) and its classes.jar
   into TARGET/classes, so that both compilers and the tests see the library classes.
3. Runs Debian's aapt over the app manifest, src/main/res and the AARs' res/: it writes R.java
   for bravarel.hestia and for each AAR's package, and the resource package TARGET/resources.ap_.
4. Writes com/android/tools/test_config.properties, which points Robolectric at that package.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
src, out = os.path.join(base, "src/main/java"), os.path.join(target, "src-main")
framework = "/usr/share/android-framework-res/framework-res.apk"

shutil.rmtree(out, ignore_errors=True)
for stale in ("unnamed", "bravarel"):  # the app's own classes of an earlier build
    shutil.rmtree(os.path.join(target, "classes", stale), ignore_errors=True)
shutil.copytree(src, out)

aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
stamp = os.path.join(target, "aars.unpacked")
packages, resdirs = [], []
for aar in sorted(f for f in os.listdir(aars) if f.endswith(".aar")):
    d = os.path.join(aars, aar[:-4])
    if not os.path.exists(stamp):
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(d, [n for n in z.namelist() if n == "classes.jar" or n == "AndroidManifest.xml"
                             or n.startswith("res/") or n.startswith("libs/")])
    jars = [os.path.join(d, "classes.jar")] + [os.path.join(d, "libs", j) for j in
                                               (os.listdir(os.path.join(d, "libs")) if os.path.isdir(os.path.join(d, "libs")) else [])]
    if not os.path.exists(stamp):
        for jar in filter(os.path.exists, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/versions/")])
    manifest = os.path.join(d, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
        resdirs.append(os.path.join(d, "res"))
        if not os.path.exists(stamp):
            for root, _, names in os.walk(os.path.join(d, "res")):
                for name in names:
                    if name.endswith(".xml"):  # aapt2's short forms, which aapt does not read
                        p = os.path.join(root, name)
                        text = open(p, encoding="utf-8").read()
                        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                        if fixed != text:
                            open(p, "w", encoding="utf-8").write(fixed)
open(stamp, "w").close()

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
       "-J", out, "-F", os.path.join(target, "resources.ap_"),
       "-S", os.path.join(base, "src/main/res")]
for r in resdirs:
    cmd += ["-S", r]
extra = [p for p in packages if p != "bravarel.hestia"]
if extra:
    cmd += ["--extra-packages", ":".join(extra)]
# The AARs are built against newer platforms than Debian's framework-res (API 29): attributes that it
# lacks are taken out of the AARs' resources, one by one as aapt names them.
for _ in range(50):
    run = subprocess.run(cmd, stderr=subprocess.PIPE, text=True)
    missing = re.findall(r"attribute '?android:(\w+)'?", run.stderr) + re.findall(r"'android:(\w+)'", run.stderr)
    if run.returncode == 0 or not missing:
        break
    for r in resdirs:
        for root, _, names in os.walk(r):
            for name in filter(lambda n: n.endswith(".xml"), names):
                p = os.path.join(root, name)
                text = open(p, encoding="utf-8").read()
                fixed = text
                for attr in set(missing):
                    fixed = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, "", fixed)
                    fixed = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", fixed)
                    fixed = re.sub(r'\s+android:%s="[^"]*"' % attr, "", fixed)
                if fixed != text:
                    open(p, "w", encoding="utf-8").write(fixed)
sys.stderr.write(run.stderr)
if run.returncode:
    sys.exit(run.returncode)

config = os.path.join(classes, "com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_custom_package=bravarel.hestia\n")
