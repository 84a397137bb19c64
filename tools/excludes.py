#!/usr/bin/env python3
"""Keeps the exclusion lists in pom.xml: the files of src/main/java (EXCLUDES) and stubs/java
(STUBS-EXCLUDES) that don't compile yet, each with the first error that keeps it out.

  tools/excludes.py [--reset] [--try GLOB ...] [--dry NAME]

Compiles (offline Maven) with the current lists, adds each file that fails with its first error, and
compiles again until the build passes. --reset starts from empty lists, --try drops the entries that
match a glob before starting (to see whether they compile now). --dry NAME works on a copy of the pom
(.pom-NAME.xml) and a build dir of its own (/tmp/build-NAME), so that several checks can run at once
without touching pom.xml; it prints what is out at the end."""
import re, subprocess, sys, os, argparse, fnmatch, shutil

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MARK = {'src': 'EXCLUDES', 'stubs': 'STUBS-EXCLUDES'}
DIRS = {'src': 'src/main/java', 'stubs': 'stubs/java'}


def bounds(pom, kind):
    b, e = f'<!-- {MARK[kind]}-BEGIN -->', f'<!-- {MARK[kind]}-END -->'
    return pom.index(b) + len(b), pom.index(e)


def read_list(pom_path):
    pom = open(pom_path).read()
    res = {}
    for kind in MARK:
        s, e = bounds(pom, kind)
        for m in re.finditer(r'<exclude>([^<]+)</exclude>\s*<!-- (.*?) -->', pom[s:e]):
            res[(kind, m.group(1))] = m.group(2)
    return res


def write_list(pom_path, excl):
    pom = open(pom_path).read()
    indent = ' ' * 20
    for kind in MARK:
        s, e = bounds(pom, kind)
        lines = ''.join(f'\n{indent}<exclude>{p}</exclude> <!-- {r} -->'
                        for (k, p), r in sorted(excl.items()) if k == kind)
        pom = pom[:s] + lines + '\n' + indent + pom[e:]
    open(pom_path, 'w').write(pom)


def clean(msg):
    msg = msg.replace('--', '-').strip()
    return (msg[:150] + '...') if len(msg) > 150 else msg


def compile_errors(pom_path, build_dir):
    cmd = ['mvn', '-B', '-o', '-q', '-f', pom_path, 'compile', f'-Dbuild.dir={build_dir}']
    out = subprocess.run(cmd, cwd=root, capture_output=True, text=True).stdout
    src = os.path.join(build_dir, 'built-src') + '/'
    errs = {}
    # Kotlin: [ERROR] file:///x/built-src/a/B.kt:1:2 message ; javac: [ERROR] /x/built-src/a/B.java:[1,2] message
    for m in re.finditer(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\d+:\d+|:\[\d+,\d+\]) (.*)$', out, re.M):
        path, msg = m.group(1), m.group(2)
        if not path.startswith(src):
            continue
        rel = path[len(src):]
        kind = 'src' if os.path.exists(os.path.join(root, DIRS['src'], rel)) else 'stubs'
        errs.setdefault((kind, rel), clean(msg))
    ok = 'BUILD FAILURE' not in out and '[ERROR]' not in out
    return ok, errs, out


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--reset', action='store_true')
    ap.add_argument('--try', dest='tries', nargs='*', default=[])
    ap.add_argument('--dry')
    ap.add_argument('--keep', action='store_true')
    a = ap.parse_args()
    pom_path = os.path.join(root, 'pom.xml')
    build_dir = os.path.join(root, 'target')
    if a.dry:
        dry = os.path.join(root, f'.pom-{a.dry}.xml')
        shutil.copy(pom_path, dry)
        pom_path, build_dir = dry, f'/tmp/build-{a.dry}'
    excl = {} if a.reset else read_list(pom_path)
    excl = {k: r for k, r in excl.items() if not any(fnmatch.fnmatch(k[1], g) for g in a.tries)}
    write_list(pom_path, excl)
    try:
        for round_no in range(1, 80):
            ok, errs, out = compile_errors(pom_path, build_dir)
            print(f'round {round_no}: {len(excl)} excluded, {len(errs)} more failing', flush=True)
            if ok:
                break
            if not errs:
                sys.stdout.write(out[-6000:])
                sys.exit('the compile fails outside the listed sources: fix that first')
            excl.update(errs)
            write_list(pom_path, excl)
        print(f'{len(excl)} files left out')
        if a.dry:
            for (k, p), r in sorted(excl.items()):
                print(f'OUT {DIRS[k]}/{p}: {r}')
    finally:
        if a.dry and not a.keep:
            os.remove(pom_path)


if __name__ == '__main__':
    main()
