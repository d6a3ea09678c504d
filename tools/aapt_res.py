#!/usr/bin/env python3
"""aapt_res.py MANIFEST APP_RES AARS_DIR OUT [OWN_PKGS]
OWN_PKGS: comma-separated packages of the project's own modules; each gets a full copy of the app R.
Compiles app res + all AAR res with Debian aapt v1 against API-29 framework-res.apk.
Library res is copied to OUT/libres/<aar>/ with API>29 fixes (see FIXES). Outputs:
  OUT/resources.ap_, OUT/gen/**/R.java (app + every AAR package), OUT/test-res/com/android/tools/test_config.properties"""
import sys, os, re, shutil, subprocess
manifest, app_res, aars, out = sys.argv[1:5]
own_pkgs = [p for p in (sys.argv[5] if len(sys.argv) > 5 else '').split(',') if p]
FW = '/usr/share/android-framework-res/framework-res.apk'
MAX_API = 29
libres = os.path.join(out, 'libres'); gen = os.path.join(out, 'gen')
for d in (libres, gen): shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
qual_api = re.compile(r'-v(\d+)$')
pkgs, res_dirs = [], []
macros = {}
def dedupe_styleable(m):   # FIX 6: same <attr> listed twice in one declare-styleable (constraintlayout)
    seen = set()
    def one(a):
        n = a.group(1)
        if n in seen: return ''
        seen.add(n); return a.group(0)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', m.group(0))  # format on android: attr
    return re.sub(r'\s*<attr name="([^"]+)"\s*/>', one, t)
for name in sorted(os.listdir(aars)):
    src = os.path.join(aars, name)
    m = re.search(r'package="([^"]+)"', open(os.path.join(src, 'AndroidManifest.xml')).read())
    if m and m.group(1) not in pkgs: pkgs.append(m.group(1))
    if not os.path.isdir(os.path.join(src, 'res')): continue
    dst = os.path.join(libres, name)
    for sub in os.listdir(os.path.join(src, 'res')):
        q = qual_api.search(sub)
        if q and int(q.group(1)) > MAX_API:      # FIX 1: drop res dirs for API > 29 (aapt/framework-res 29 can't link them)
            continue
        shutil.copytree(os.path.join(src, 'res', sub), os.path.join(dst, sub))
        if sub.startswith('values'):
            for f in os.listdir(os.path.join(dst, sub)):
                p = os.path.join(dst, sub, f); s = open(p, encoding='utf-8').read()
                s2 = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)   # FIX 2: android:lStar (API 31) in ColorStateListItem
                s2 = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s2)  # FIX 8: % in <dimen>
                s2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s2)  # FIX 4: <id> shorthand (aapt2-only)
                for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s2):        # FIX 5: <macro> (aapt2-only): inline
                    macros[mm.group(1)] = mm.group(2).strip()
                s2 = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s2)
                s2 = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, s2, flags=re.S)  # FIX 6
                if s2 != s: open(p, 'w', encoding='utf-8').write(s2)
        else:
            for root, _, files in os.walk(os.path.join(dst, sub)):
                for f in files:
                    if not f.endswith('.xml'): continue
                    p = os.path.join(root, f); s = open(p, encoding='utf-8').read()
                    s2 = re.sub(r'\s+android:lStar="[^"]*"', '', s)       # FIX 2b: android:lStar attribute in color xml
                    s2 = s2.replace('"@id/', '"@+id/')                       # FIX 7: forward @id refs (aapt v1 needs @+id first)
                    if s2 != s: open(p, 'w', encoding='utf-8').write(s2)
    if os.path.isdir(dst): res_dirs.append(dst)
if macros:   # substitute @macro/x references after all macros are known
    for root, _, files in os.walk(libres):
        for f in files:
            if not f.endswith('.xml'): continue
            p = os.path.join(root, f); t = open(p, encoding='utf-8').read()
            if '@macro/' in t:
                for _ in range(3):
                    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
                open(p, 'w', encoding='utf-8').write(t)
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
pkgs = [p for p in pkgs if p != app_pkg]
apk = os.path.join(out, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest] + (['-S', app_res] if os.path.isdir(app_res) else [])
for d in res_dirs: cmd += ['-S', d]
cmd += ['--auto-add-overlay', '--no-version-vectors', '-I', FW, '-F', apk]   # no --extra-packages: library R's are derived below
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr); sys.exit(r.returncode)
# Library R classes = app R (same ids) re-packaged, then shrunk to each library's R.txt below (what AGP does).
app_r = open(os.path.join(gen, *app_pkg.split('.'), 'R.java')).read()
for pk in pkgs + own_pkgs:
    d = os.path.join(gen, *pk.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(app_r.replace('package ' + app_pkg + ';', 'package ' + pk + ';', 1))
# FIX 3: restore R.styleable.ColorStateListItem_android_lStar (referenced by androidx.core code) as alias of app-ns lStar
for root, _, files in os.walk(gen):
    if 'R.java' in files:
        p = os.path.join(root, 'R.java'); s = open(p).read()
        if 'ColorStateListItem_lStar' in s and 'ColorStateListItem_android_lStar' not in s:
            s = re.sub(r'(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
                       r'\1\n        public static final int ColorStateListItem_android_lStar=\2;', s)
            open(p, 'w').write(s)
# Shrink: aapt v1 writes the FULL R (all ~10k ids + javadoc) for every --extra-packages entry (~280 MB for 100+ AARs,
# ~60 s of javac). Keep, per library package, only the symbols that library's R.txt lists (what AGP does).
rtxt = {}
for name in os.listdir(aars):
    src = os.path.join(aars, name); mf = os.path.join(src, 'AndroidManifest.xml')
    m = re.search(r'package="([^"]+)"', open(mf).read()) if os.path.exists(mf) else None
    if not m: continue
    syms = rtxt.setdefault(m.group(1), set())
    rt = os.path.join(src, 'R.txt')
    if os.path.exists(rt):
        for line in open(rt):
            parts = line.split()
            if len(parts) >= 3: syms.add((parts[1], parts[2]))
decl = re.compile(r'\s*public static final int(?:\[\])? (\w+)\s*=')
for pkg, syms in rtxt.items():
    if pkg == app_pkg or pkg in own_pkgs: continue
    p = os.path.join(gen, *pkg.split('.'), 'R.java')
    if not os.path.exists(p): continue
    if not syms: os.remove(p); continue          # library without resources: no R needed
    outl, cls, in_comment, keep_block = [], None, False, None
    for line in open(p):
        st = line.strip()
        if in_comment:
            if st.endswith('*/'): in_comment = False
            continue
        if st.startswith('/*'):
            if not st.endswith('*/'): in_comment = True
            continue
        if keep_block is not None:               # inside int[] {...}
            if keep_block: outl.append(line)
            if st.endswith('};'): keep_block = None
            continue
        m = re.match(r'\s*public static final class (\w+)', line)
        if m: cls = m.group(1); outl.append(line); continue
        m = decl.match(line)
        if m:
            keep = (cls, m.group(1)) in syms
            if 'int[]' in line and not st.endswith(';'): keep_block = keep
            if keep: outl.append(line)
            continue
        outl.append(line)
    open(p, 'w').write(''.join(outl))
tc = os.path.join(out, 'test-res', 'com', 'android', 'tools'); os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={os.path.abspath(manifest)}\nandroid_resource_apk={os.path.abspath(apk)}\n'
            f'android_custom_package={app_pkg}\n')
print(f'aapt ok: {len(res_dirs)} lib res dirs, {len(pkgs)} extra packages -> {apk}')
