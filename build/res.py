#!/usr/bin/env python3
"""Unpacks the AARs that maven copied to BUILD/aars (classes.jar and libs/*.jar into BUILD/classes, res/ rewritten
into the form Debian's aapt v1 reads), then runs aapt over src/main/res and the AAR res folders: R.java for the app
package, every AAR package and every R package the sources use (BUILD/generated-sources/r), the resource apk
BUILD/resources.ap_ and the test_config.properties that points Robolectric at it."""
import xml.etree.ElementTree as ET
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

root, build = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
aar_root = os.path.join(build, 'aar')
classes = os.path.join(build, 'classes')
os.makedirs(classes, exist_ok=True)


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    if '<declare-styleable' not in text:
        return text
    tree = ET.ElementTree(ET.fromstring(text))
    for styleable in tree.getroot().iter('declare-styleable'):
        best = {}
        for attr in styleable.findall('attr'):
            name = attr.get('name')
            if name not in best or attr.get('format') or len(attr):
                best[name] = attr
        for attr in styleable.findall('attr'):
            name = attr.get('name')
            if best[name] is not attr:
                styleable.remove(attr)
            elif name.startswith('android:'):
                attr.attrib.pop('format', None)
    return ET.tostring(tree.getroot(), encoding='unicode')


def fix_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for path in glob.glob(os.path.join(dst, '*', '*.xml')):
        kind = os.path.basename(os.path.dirname(path))
        text = open(path, encoding='utf-8').read()
        new = text
        if kind.startswith('values'):
            new = fix_values(text)
        elif kind.startswith(('layout', 'menu', 'xml')):
            new = re.sub(r'"@id/', '"@+id/', text)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


aar_res, aar_packages = [], []
for aar in sorted(glob.glob(os.path.join(build, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_root, name)
    stamp = os.path.join(out, '.stamp')
    sig = '%d-%d-4' % (os.path.getsize(aar), int(os.path.getmtime(aar)))
    if not (os.path.exists(stamp) and open(stamp).read() == sig):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        if os.path.isdir(os.path.join(out, 'res')):
            fix_res(os.path.join(out, 'res'), os.path.join(out, 'res-fixed'))
        open(stamp, 'w').write(sig)
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    aar_packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    res = os.path.join(out, 'res-fixed')
    if os.path.isdir(res) and os.listdir(res):
        aar_res.append(res)

# R packages the sources use: imported R classes, and packages whose files use R unqualified.
src_roots = [os.path.join(build, 'staged/java'), os.path.join(build, 'staged/stubs'), os.path.join(root, 'src/test/java')]
own_r, used = set(), set()
for src in src_roots:
    for dirpath, _, files in os.walk(src):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            path = os.path.join(dirpath, f)
            if f in ('R.java', 'R.kt') and src.endswith('staged/java'):
                own_r.add(os.path.relpath(dirpath, src).replace(os.sep, '.'))
                continue
            text = open(path, encoding='utf-8', errors='replace').read()
            used.update(re.findall(r'^import\s+([\w.]+)\.R\b', text, re.M))
            if re.search(r'(?<![\w.])R\.(id|layout|string|drawable|color|dimen|style|styleable|anim|attr|raw|array|mipmap|integer|bool|xml|font|animator|plurals|menu)\b', text):
                pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                if pkg:
                    used.add(pkg.group(1))
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
app_package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
extra = sorted((set(aar_packages) | used) - own_r - {app_package})

res_dirs = [d for d in [os.path.join(root, 'src/main/res')] if os.path.isdir(d)] + aar_res
assets = os.path.join(root, 'src/main/assets')
gen = os.path.join(build, 'generated-sources/r')
apk = os.path.join(build, 'resources.ap_')

h = hashlib.sha1(' '.join(extra).encode())
for d in res_dirs + [assets, manifest]:
    if not os.path.exists(d):
        continue
    for dirpath, _, files in os.walk(d) if os.path.isdir(d) else [(os.path.dirname(d), [], [os.path.basename(d)])]:
        for f in sorted(files):
            p = os.path.join(dirpath, f)
            h.update(('%s %d %d' % (p, os.path.getsize(p), int(os.path.getmtime(p)))).encode())
stamp = os.path.join(build, 'aapt.stamp')
if not (os.path.exists(stamp) and open(stamp).read() == h.hexdigest() and os.path.exists(apk)):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', gen, '-F', apk]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    open(stamp, 'w').write(h.hexdigest())

cfg = os.path.join(classes, 'com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(cfg), exist_ok=True)
with open(cfg, 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
            % (apk, manifest, assets, app_package))
print('res: %d AARs, %d R packages' % (len(aar_res), len(extra) + 1))
