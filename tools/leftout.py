#!/usr/bin/env python3
"""leftout.py [--fresh]
Rewrites left-out.txt so that the rest of src/main/java, stubs/java and src/test/java compiles:
compiles the app module (mvn -o -pl app test-compile), writes each file with an error to the list with its first error,
then each file that uses a class or function declared only in a left-out file, and compiles again,
until the build passes. --fresh starts again from the entries that say 'repeat of ...' (a second
copy of a class that builds from another file), so that all that compiles now comes in.
Run it through tools/build-slot (builds are heavy)."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'left-out.txt')
SELECTED = os.path.join(ROOT, 'app', 'target', 'selected-src')
ROOTS = {'main': 'src/main/java', 'stubs': 'stubs/java', 'test': 'src/test/java'}
HEADER = ('# Source files the build leaves out, one a line, with the reason (tools/leftout.py writes it;\n'
          '# tools/select_sources.py reads it). Everything else under src/main/java and stubs/java compiles.\n')


def read_list():
    entries = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding='utf-8'):
            if line.startswith('#') or not line.strip():
                continue
            name, _, why = line.partition('  # ')
            entries[name.strip()] = why.strip()
    return entries


def write_list(entries):
    with open(LIST, 'w', encoding='utf-8') as f:
        f.write(HEADER)
        for name in sorted(entries):
            f.write(f'{name}  # {entries[name]}\n')


def sources():
    for src in ROOTS.values():
        for base, _, files in os.walk(os.path.join(ROOT, src)):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    yield os.path.relpath(os.path.join(base, f), ROOT)


DECL = re.compile(r'^(?:(?:public|internal|private|protected|data|sealed|abstract|open|enum|annotation|inline|value|'
                  r'inner|final|static|fun)\s+)*(?:class|interface|object|typealias|enum)\s+(\w+)', re.M)
TOP_FUN = re.compile(r'^(?:(?:public|internal|inline|suspend|operator|infix)\s+)*(?:fun|val|var)\s+'
                     r'(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?(\w+)', re.M)


def declarations(text):
    pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = pkg.group(1) if pkg else ''
    return pkg, set(DECL.findall(text)), set(TOP_FUN.findall(text))


def closure(entries, texts):
    """Adds to entries each kept file that needs a name declared only in left-out files."""
    while True:
        kept = [p for p in texts if p not in entries]
        kept_names = set()
        for p in kept:
            pkg, classes, funs = texts[p][1]
            kept_names |= {f'{pkg}.{n}' for n in classes | funs}
        gone_classes, gone_funs = {}, {}
        for p in texts:
            if p in entries:
                pkg, classes, funs = texts[p][1]
                for n in classes:
                    if f'{pkg}.{n}' not in kept_names:
                        gone_classes[f'{pkg}.{n}'] = p
                for n in funs:
                    if f'{pkg}.{n}' not in kept_names:
                        gone_funs[f'{pkg}.{n}'] = p
        gone = {**gone_funs, **gone_classes}
        by_pkg = {}
        for fqn, p in gone_classes.items():
            pkg, _, n = fqn.rpartition('.')
            by_pkg.setdefault(pkg, {})[n] = p
        added = 0
        for p in kept:
            text, (pkg, _, _) = texts[p]
            why = None
            for imp in re.findall(r'^\s*import\s+([\w.]+)(\.\*)?', text, re.M):
                if imp[1]:
                    for n, q in by_pkg.get(imp[0], {}).items():
                        if re.search(r'\b%s\b' % n, text):
                            why = f'needs {imp[0]}.{n} (left out: {q})'
                elif imp[0] in gone:
                    why = f'needs {imp[0]} (left out: {gone[imp[0]]})'
                if why:
                    break
            if not why:
                for n, q in by_pkg.get(pkg, {}).items():
                    if re.search(r'(?<![\w.])%s\b' % n, text):
                        why = f'needs {pkg}.{n} (left out: {q})'
                        break
            if why:
                entries[p] = why
                added += 1
        if not added:
            return


ERR = re.compile(r'(?:file://)?(' + re.escape(SELECTED) + r'/(main|stubs|test)/[^\s:\[]+\.(?:kt|java))(?::|: \(|:\[)\s*(\d+)[,:]?\s*\d*\)?\]?\s*(.*)')


def compile_errors():
    # test-compile: a test whose subject is left out is left out too
    r = subprocess.run(['mvn', '-o', '-B', '-pl', 'app', 'test-compile'], cwd=ROOT, capture_output=True, text=True)
    errors = {}
    for line in r.stdout.splitlines():
        if not line.startswith('[ERROR]'):
            continue
        m = ERR.search(line)
        if m:
            rel = os.path.join(ROOTS[m.group(2)], os.path.relpath(m.group(1), os.path.join(SELECTED, m.group(2))))
            errors.setdefault(rel, f'line {m.group(3)}: {m.group(4).strip()[:160]}')
    if r.returncode != 0 and not errors:
        sys.stdout.write(r.stdout[-6000:])
        sys.exit('build failed without a source error (see above)')
    return errors


def main():
    entries = read_list()
    if '--fresh' in sys.argv:   # a repeat of a class that builds from another file stays out
        entries = {k: v for k, v in entries.items() if v.startswith('repeat of ')}
    entries = {k: v for k, v in entries.items() if os.path.exists(os.path.join(ROOT, k))}
    texts = {}
    for p in sources():
        t = open(os.path.join(ROOT, p), encoding='utf-8', errors='replace').read()
        texts[p] = (t, declarations(t))
    round_ = 0
    while True:
        closure(entries, texts)
        write_list(entries)
        round_ += 1
        errors = compile_errors()
        print(f'round {round_}: {len(entries)} left out, {len(errors)} files with errors', flush=True)
        if not errors:
            break
        for p, why in errors.items():
            entries[p] = why
    print(f'{len(texts) - len(entries)} of {len(texts)} source files compile')


if __name__ == '__main__':
    main()
