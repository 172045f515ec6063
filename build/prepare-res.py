import glob, os, re, shutil, subprocess, zipfile
T, M = 'target', 'src/main/AndroidManifest.xml'
res, pkgs = [r for r in ['src/main/res'] if os.path.isdir(r)], []

def patch(r):
    files = glob.glob(r + '/*/*.xml')
    macros = {}
    for f in files:
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
            macros[n] = v
    for f in files:
        s = o = open(f).read()
        if '/values' in f:
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'<id (name="[^"]+")\s*/>', r'<item type="id" \1/>', s)
            s = re.sub(r'<id (name="[^"]+")>\s*</id>', r'<item type="id" \1/>', s)
            s = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', s)
            s = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', s)
            s = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item \1 type="dimen" format="fraction">\2</item>', s)
            if '<attr name="android:lStar"/>' in s:
                s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
                s = s.replace('</resources>', '<attr name="android_lStar" format="float"/></resources>')
        if '/layout' in f:
            s = s.replace('"@id/', '"@+id/')
        while '@macro/' in s:
            s = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], s)
        if s != o:
            open(f, 'w').write(s)

for aar in sorted(glob.glob(T + '/aars/*.aar')):
    d = T + '/aar/' + os.path.basename(aar)[:-4]
    shutil.rmtree(d, True)
    zipfile.ZipFile(aar).extractall(d)
    for jar in glob.glob(d + '/classes.jar') + glob.glob(d + '/libs/*.jar'):
        zipfile.ZipFile(jar).extractall(T + '/classes')
    r = d + '/res'
    if not os.path.isdir(r) or not os.listdir(r):
        continue
    for sub in os.listdir(r):
        v = re.search(r'-v(\d+)', sub)
        if v and int(v.group(1)) >= 30:
            shutil.rmtree(r + '/' + sub)
    patch(r)
    res.append(r)
    p = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1)
    if p not in pkgs:
        pkgs.append(p)

apk = T + '/resources.ap_'
os.makedirs(T + '/generated-sources/r', exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', M,
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', T + '/generated-sources/r', '-F', apk,
       '--extra-packages', ':'.join(pkgs)]
for r in res:
    cmd += ['-S', r]
if os.path.isdir('src/main/assets'):
    cmd += ['-A', 'src/main/assets']
subprocess.run(cmd, check=True)
for f in glob.glob(T + '/generated-sources/r/**/R.java', recursive=True):
    s = open(f).read()
    open(f, 'w').write(re.sub(r'\s*/\*.*?\*/', '', s, flags=re.S))
cfg = T + '/test-classes/com/android/tools'
os.makedirs(cfg, exist_ok=True)
with open(cfg + '/test_config.properties', 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\n' % (os.path.abspath(M), os.path.abspath(apk)))
